package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyRebateAwardBean(
    var specialLine: Boolean = false,
    var awardName: String = "",
    var rebatePoint: String = ""
)
