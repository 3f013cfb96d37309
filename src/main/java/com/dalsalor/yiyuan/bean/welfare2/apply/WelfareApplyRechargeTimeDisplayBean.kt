package com.dalsalor.yiyuan.bean.welfare2.apply

/** A recharge time: the text shown on the form and the value sent as joinTime. */
data class WelfareApplyRechargeTimeDisplayBean(
    val text: String,
    val value: String
)
