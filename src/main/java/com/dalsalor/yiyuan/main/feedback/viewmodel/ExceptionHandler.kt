/*
 * Coroutine exception handler that only prints the stack trace of an uncaught exception, so a
 * failed feedback request is logged instead of being rethrown to the thread.
 */
package com.dalsalor.yiyuan.main.feedback.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
