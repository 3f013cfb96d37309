package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewModelExceptionHandler2(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement((key)),
    CoroutineExceptionHandler {
    /**
     * Registered under CoroutineExceptionHandler.Key, so uncaught failures come here; it only
     * prints them.
     */
    override fun handleException(p0: CoroutineContext, p1: Throwable) {
        p1.printStackTrace()
    }

}
