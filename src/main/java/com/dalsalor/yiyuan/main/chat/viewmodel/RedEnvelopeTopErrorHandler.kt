/*
 * When the red-envelope list request fails, clears the "yunXinImApp/getImHbList" subscription
 * entry. It then posts a tips bean with an empty list and the text "异常" through postValue.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean

import java.util.ArrayList

/**
 * 获取红包列表接口失败回调
 */
class RedEnvelopeTopErrorHandler(private val self: ChartRoomViewModel) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        self.subscriptionMap["yunXinImApp/getImHbList"] = null
        self.topRedEnvelopeLiveData().postValue(TopRedEnvelopeTipsBean(1, ArrayList(), "异常"))
    }
}
