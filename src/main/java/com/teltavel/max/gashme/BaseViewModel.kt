/*
 * Base ViewModel that is also a coroutine scope on the Default dispatcher under a SupervisorJob,
 * so one failing child does not cancel its siblings. Clearing the ViewModel cancels every child
 * started in this scope.
 */
package com.teltavel.max.gashme

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class BaseViewModel(context: Context): ViewModel(), CoroutineScope {

    var restProvider : RestProvider = RestProvider()
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + CoroutineExceptionHandler { _, throwable -> throw throwable
        }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
    }
}
