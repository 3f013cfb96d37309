/*
 * Returns a new, empty MutableLiveData for the chat-room entry bean on every call, so separate
 * calls never hand back the same instance.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.EnterChartBean

/**
 * 创建进入聊天室的 LiveData
 */
class EnterChartRoomLiveDataFactory : () -> MutableLiveData<EnterChartBean> {
    override fun invoke(): MutableLiveData<EnterChartBean> = MutableLiveData<EnterChartBean>()
}
