/*
 * Reports uncaught coroutine failures by showing a fixed toast and then printing the exception's
 * stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import tsch.stech.sq.analytics.ToastUtil

/**
 * Callers pass CoroutineExceptionHandler.Key so the coroutine context finds this element as its
 * handler.
 */
class ArticleStatusErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
    key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ToastUtil.showToast("请求异常！")
        exception.printStackTrace()
    }

}
