/*
 * Failure callback that resets the view model's red-envelope reminder request state and notifies
 * its observers.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

/**
 * 设置红包提醒失败：清除订阅并发送空结果
 */
internal class RedEnvelopeStateFailureHandler(
  val viewModel: ChartRoomViewModel
) : (Throwable?) -> Unit {
  /**
   * Observers get a new empty model, never null, and postValue allows calls from background
   * threads.
   */
  override fun invoke(e: Throwable?) {
    viewModel.subscriptionMap.put("yunXinImApp/setHbRemind", null)
    viewModel.redEnvelopeStateLiveData().postValue(BaseDataModel())
  }
}
