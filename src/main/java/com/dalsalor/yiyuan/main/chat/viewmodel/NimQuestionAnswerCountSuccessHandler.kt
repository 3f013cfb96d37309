/*
 * Success callback that hands the answer-count list model, as received, to the suspended caller.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 问答数量统计
 */
class NimQuestionAnswerCountSuccessHandler(private val continuation: Continuation<BaseDataListModel<AnswerCountBean>?>) : (BaseDataListModel<AnswerCountBean>) -> Unit {
  /**
   * This handler never resumes with null, so in this pair a null result comes only from the
   * failure handler.
   */
  override fun invoke(baseModel: BaseDataListModel<AnswerCountBean>) {
    continuation.resume(baseModel)
  }
}
