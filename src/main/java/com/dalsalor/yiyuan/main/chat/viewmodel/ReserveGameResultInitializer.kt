/*
 * Singleton function object that creates the LiveData holding game reservation results, usable as
 * a lazy initializer.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.ChartSubscribeGameBean

/**
 * 预约游戏返回结果
 */
internal object ReserveGameResultInitializer : () -> MutableLiveData<ChartSubscribeGameBean> {
  /**
   * Each call returns a new instance with no value set.
   */
  override fun invoke(): MutableLiveData<ChartSubscribeGameBean> {
    return MutableLiveData()
  }
}
