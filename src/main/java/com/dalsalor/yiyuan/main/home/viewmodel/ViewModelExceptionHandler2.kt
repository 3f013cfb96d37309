/*
 * Coroutine exception handler registered under the given CoroutineExceptionHandler key; uncaught
 * exceptions are only printed, never rethrown or reported elsewhere.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewModelExceptionHandler2(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }

}
