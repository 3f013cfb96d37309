package com.dalsalor.yiyuan.bean.recharge

/** An order with the pay type it was made for (1 Alipay, 2 WeChat). */
data class RechargeWrapData(
    var data: RechargeData,
    var payType: Int
)
