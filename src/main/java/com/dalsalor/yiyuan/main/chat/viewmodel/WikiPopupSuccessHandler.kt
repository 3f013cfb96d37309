/*
 * Success callback that resumes the waiting continuation with the wiki popup model exactly as
 * received.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.wiki.WikiData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 获取百科弹窗
 */
class WikiPopupSuccessHandler(private val continuation: Continuation<BaseDataModel<WikiData>?>) : (BaseDataModel<WikiData>?) -> Unit {
  /**
   * The model is nullable, so a null result can come from either success or failure.
   */
  override fun invoke(model: BaseDataModel<WikiData>?) {
    continuation.resume(model)
  }
}
