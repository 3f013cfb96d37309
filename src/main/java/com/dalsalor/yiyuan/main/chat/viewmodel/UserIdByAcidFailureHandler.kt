/*
 * Failure callback that resumes the waiting continuation with null, turning any error into a null
 * result.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 通过acid获取用户id失败时，以 null 恢复
 */
class UserIdByAcidFailureHandler(private val continuation: Continuation<BaseDataModel<String>?>) : (Throwable?) -> Unit {
  /**
   * The error may be null and is ignored.
   */
  override fun invoke(e: Throwable?) {
    continuation.resume(null)
  }
}
