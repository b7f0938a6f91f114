/*
 * Empty model type that marks a banner slot in a list.
 */
package com.teltavel.max.gashme

class Banner() : BaseModel()
