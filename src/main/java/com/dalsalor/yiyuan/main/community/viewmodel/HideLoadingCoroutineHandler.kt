/*
 * Handles uncaught coroutine exceptions by hiding the EditPostVM loading state, then printing the
 * stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class HideLoadingCoroutineHandler(key: CoroutineExceptionHandler.Key, private val vm: EditPostVM) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Hiding the loading state first keeps a failed job from leaving it shown.
        vm.hideLoading()
        exception.printStackTrace()
    }
}
