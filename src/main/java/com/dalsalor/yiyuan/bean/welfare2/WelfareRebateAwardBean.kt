package com.dalsalor.yiyuan.bean.welfare2

/** An award bought with rebate points. */
data class WelfareRebateAwardBean(
    var awardName: String = "",
    var rebatePoint: Double = 0.0,
    var rebateValueText: String = "",
    var center: Boolean = false,
    var lastCell: Boolean = false
)
