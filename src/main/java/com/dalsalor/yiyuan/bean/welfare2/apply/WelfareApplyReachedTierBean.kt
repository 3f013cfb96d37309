package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyReachedTierBean(
    var specialLine: Boolean = false,
    var chargeLimit: String = "",
    var award: String = ""
)
