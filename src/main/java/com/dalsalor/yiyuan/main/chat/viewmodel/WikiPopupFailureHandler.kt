/*
 * Failure callback for the wiki popup request that resumes the waiting continuation with null
 * instead of throwing.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.wiki.WikiData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 获取百科弹窗
 */
class WikiPopupFailureHandler(private val continuation: Continuation<BaseDataModel<WikiData>?>) : (Throwable) -> Unit {
  /**
   * The throwable is discarded, so the cause is lost.
   */
  override fun invoke(e: Throwable) {
    continuation.resume(null)
  }
}
