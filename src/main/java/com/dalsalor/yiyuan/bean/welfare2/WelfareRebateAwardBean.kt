package com.dalsalor.yiyuan.bean.welfare2

data class WelfareRebateAwardBean(
    var specialLine: Boolean = false,
    var awardName: String = "",
    var rebatePointDisplay: String = ""
)
