package com.dalsalor.yiyuan.bean.welfare2.apply

/** The recharge-time row: the time shown, whether it may be picked, and the welfare's pay type. */
data class WelfareApplyRechargeTimeBean(
    val canEditRechargeTime: Boolean,
    val rechargeTime: String,
    val welfarePayType: Int
)
