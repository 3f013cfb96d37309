package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyRechargeTimeBean(
    var welfarePayType: Int = 0,
    var rechargeTime: Long = 0L,
    var canEditRechargeTime: Boolean = false
)
