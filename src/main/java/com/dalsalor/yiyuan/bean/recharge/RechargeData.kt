package com.dalsalor.yiyuan.bean.recharge

data class RechargeData(
    var code: Int = 0,
    var message: String = ""
) {
    data class DataBean(
        var orderId: String = ""
    )
}
