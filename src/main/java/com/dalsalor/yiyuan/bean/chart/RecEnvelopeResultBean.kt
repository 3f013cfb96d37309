package com.dalsalor.yiyuan.bean.chart

data class RecEnvelopeResultBean(
    @JvmField var minusMoney: String = "",
    var awardIcon: String = "",
    var voucherName: String = "",
    var num: String = "",
    var arriveMoneyStr: String = ""
)
