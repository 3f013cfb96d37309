/*
 * Prints every uncaught coroutine exception's stack trace and does nothing else; installed through
 * a CoroutineContext under the handler key.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Adding it to a context replaces any handler already there.
 */
private class CoroutineErrorPrinter(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        exception.printStackTrace()
    }
}
