/*
 * Handles uncaught coroutine exceptions for EditPostVM work: it clears the loading state, then
 * prints the stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key can only be CoroutineExceptionHandler.Key, so a context holds this handler or another
 * exception handler, never both.
 */
class HideLoadingExceptionHandler(key: CoroutineExceptionHandler.Key, private val vm: EditPostVM) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.hideLoading()
        exception.printStackTrace()
    }
}
