/*
 * Clears the same subscription entry as the error handler. It then posts the received tips bean,
 * which may be null, to the view model's LiveData with postValue.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean

/**
 * 获取红包列表接口成功回调
 */
class RedEnvelopeTopSuccessHandler(
    private val self: ChartRoomViewModel
) : (TopRedEnvelopeTipsBean?) -> Unit {

    override fun invoke(baseData: TopRedEnvelopeTipsBean?) {
        self.subscriptionMap["yunXinImApp/getImHbList"] = null
        self.topRedEnvelopeLiveData().postValue(baseData)
    }
}
