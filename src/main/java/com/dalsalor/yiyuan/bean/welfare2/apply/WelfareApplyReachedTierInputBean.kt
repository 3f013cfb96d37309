package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyReachedTierInputBean(
    var tier: String = "",
    var inputTitle: String = "",
    var content: String = "",
    var inputTips: String = "",
    var inputLimit: String = "",
    var inputLimitTips: String = ""
)
