/*
 * Coroutine exception handler that only prints the stack trace of an uncaught coroutine failure;
 * the caller passes the context key, as ImageReaderViewModel passes CoroutineExceptionHandler.Key.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
