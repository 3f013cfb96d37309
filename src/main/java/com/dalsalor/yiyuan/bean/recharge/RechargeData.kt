package com.dalsalor.yiyuan.bean.recharge

/**
 * A payment order made by the backend (recharge/appttb, investcard buy): its id and what the pay
 * app needs, an Alipay order string or WeChat's pay request fields.
 */
data class RechargeData(
    var code: Int = 0,
    var message: String = "",
    var data: DataBean? = null
) {
    data class DataBean(
        var orderId: String = "",
        var amount: String = "",
        /** Alipay: the signed order string. */
        var payInfo: String = "",
        var appId: String = "",
        var partnerId: String = "",
        var prepayId: String = "",
        var nonceStr: String = "",
        var timeStamp: String = "",
        var packageValue: String = "",
        var sign: String = ""
    )
}
