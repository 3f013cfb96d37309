/*
 * Fetches one page of a red envelope's records for a group and publishes it through setData, or
 * null when the request fails; pageSize defaults to 20 and a new call hands the pending request to
 * disposeSafely first.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.utils.RxUtils

/**
 * 红包详情vm
 */
class RedEnvelopeDetailsViewModel : BaseVM<RedEnvelopeDetailsBean?>() {

    fun loadRecordDetails(tid: String, hbId: String, pollingId: String, pageNo: Int, pageSize: Int = 20) {
        val map = mapOf<String, Any?>(
                "pageNo" to pageNo,
                "pageSize" to pageSize,
                "tid" to tid,
                "hbId" to hbId,
                "pollingId" to pollingId
        )
        RxUtils.instance.disposeSafely(
                subscriptionMap["yunXinImApp/getImHbRecord"]
        )
        subscriptionMap["yunXinImApp/getImHbRecord"] = BTApp.getInstances().httpServer.getImHbRecord(setGetParams(map)).subscribe({ model: BaseDataModel<RedEnvelopeDetailsBean>? ->
            setData(model?.data)
        }, {
            // A null model or null data also yields null, so observers cannot tell failure from an
            // empty response.
            setData(null)
        })
    }
}
