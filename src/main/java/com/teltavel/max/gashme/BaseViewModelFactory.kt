/*
 * Builds any requested ViewModel by calling the given creator and casting the result, ignoring
 * modelClass.
 */
package com.teltavel.max.gashme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return creator() as VM
    }
}
