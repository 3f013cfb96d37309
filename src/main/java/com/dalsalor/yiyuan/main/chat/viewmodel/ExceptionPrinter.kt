/*
 * Coroutine context element that handles uncaught coroutine exceptions by printing their stack
 * trace.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异常打印
 */
class ExceptionPrinter(key: CoroutineExceptionHandler.Key) :
  AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  /**
   * Nothing is rethrown or reported elsewhere, and the context argument is ignored.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    exception.printStackTrace()
  }
}
