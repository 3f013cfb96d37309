/*
 * Failure callback that resumes the waiting continuation with null instead of an exception.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import tsch.stech.qtech.visibility.ApiResponse2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 群内踢人
 */
class NimKickSomeoneFailureHandler(private val continuation: Continuation<ApiResponse2?>) : (Throwable) -> Unit {
  /**
   * The throwable itself is discarded.
   */
  override fun invoke(throwable: Throwable) {
    continuation.resume(null)
  }
}
