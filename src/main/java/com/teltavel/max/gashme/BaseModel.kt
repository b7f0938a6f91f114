/*
 * Empty open base type so different item models can share one list.
 */
package com.teltavel.max.gashme

open class BaseModel {
}
