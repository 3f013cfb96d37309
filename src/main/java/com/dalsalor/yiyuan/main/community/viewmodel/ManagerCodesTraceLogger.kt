/*
 * Coroutine exception handler that prints each exception's stack trace; the caller chooses the key
 * it registers under.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异常打印协程上下文元素，用于 CoroutineExceptionHandler，打印异常堆栈
 */
class ManagerCodesTraceLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only prints: the exception goes no further, and the context is left untouched.
        exception.printStackTrace()
    }
}
