/*
 * Coroutine context element registered under the CoroutineExceptionHandler key; it prints the
 * stack trace of each uncaught exception from coroutines that carry it in their context.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HistoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
