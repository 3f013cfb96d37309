/*
 * Success callback that resumes the waiting continuation with the received response.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import tsch.stech.qtech.visibility.ApiResponse2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 群内踢人
 */
class NimKickSomeoneSuccessHandler(private val continuation: Continuation<ApiResponse2?>) : (ApiResponse2) -> Unit {
  /**
   * A continuation may resume only once, so the paired failure handler must not also run.
   */
  override fun invoke(baseModel: ApiResponse2) {
    continuation.resume(baseModel)
  }
}
