/*
 * Provides a coroutine context element that deals with uncaught coroutine exceptions by printing
 * them.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

// Coroutine exception handler that only prints the stack trace
class ExceptionLogger(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The failing coroutine's context is ignored, and the exception is neither rethrown nor
     * recovered from.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
