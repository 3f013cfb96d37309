package com.dalsalor.yiyuan.bean.welfare2

data class WelfareAwardBean(
    var specialLine: Boolean = false,
    var chargeLimit: String = "",
    var award: String = "",
    var choiceAward: List<Any> = emptyList()
)
