/*
 * Failure callback that resumes with a new response whose code is -1, where the other failure
 * handlers resume with null.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import tsch.stech.qtech.visibility.ApiResponse2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 群内撤消消息
 */
class NimRevokeMessageFailureHandler(private val continuation: Continuation<ApiResponse2?>) : (Throwable) -> Unit {
  /**
   * Callers can therefore test code for -1 without a null check.
   */
  override fun invoke(throwable: Throwable) {
    continuation.resume(ApiResponse2().apply { code = -1 })
  }
}
