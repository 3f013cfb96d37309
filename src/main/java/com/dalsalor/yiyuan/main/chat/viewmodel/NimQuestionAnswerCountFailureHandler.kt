/*
 * Failure callback for the answer-count request that resumes the waiting continuation with null,
 * so callers read null as failure.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 问答数量统计
 */
class NimQuestionAnswerCountFailureHandler(private val continuation: Continuation<BaseDataListModel<AnswerCountBean>?>) : (Throwable?) -> Unit {
  /**
   * The error may be null and is ignored.
   */
  override fun invoke(e: Throwable?) {
    continuation.resume(null)
  }
}
