/*
 * Success callback that clears the same subscription-map key as the failure handler and passes the
 * result on.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

/**
 * 设置红包提醒成功：清除订阅并发送结果
 */
internal class RedEnvelopeStateSuccessHandler(
  val viewModel: ChartRoomViewModel
) : (BaseDataModel<String>?) -> Unit {
  /**
   * The model may be null and is posted unchanged, so observers must handle a null value.
   */
  override fun invoke(model: BaseDataModel<String>?) {
    viewModel.subscriptionMap.put("yunXinImApp/setHbRemind", null)
    viewModel.redEnvelopeStateLiveData().postValue(model)
  }
}
