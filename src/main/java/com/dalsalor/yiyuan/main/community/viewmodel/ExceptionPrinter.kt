/*
 * Coroutine exception handler whose one action is printing the stack trace; the key comes from the
 * caller.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异常打印协程上下文元素，用于 CoroutineExceptionHandler，打印异常堆栈
 */
class ExceptionPrinter(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Neither context nor exception is changed, so handling ends with this print.
        exception.printStackTrace()
    }
}
