/*
 * Shows a fixed toast and prints the stack trace for any exception delivered to this coroutine
 * handler.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import tsch.stech.sq.analytics.ToastUtil

/**
 * Built with CoroutineExceptionHandler.Key so context lookup treats it as the exception handler.
 */
class RequestErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
    key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ToastUtil.showToast("请求异常！")
        exception.printStackTrace()
    }

}
