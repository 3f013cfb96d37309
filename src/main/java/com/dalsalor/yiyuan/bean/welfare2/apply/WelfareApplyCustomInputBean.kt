package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyCustomInputBean(
    var title: String = "",
    var enable: String = "",
    var content: String = "",
    var hint: String = "",
    var maxInputLength: String = "",
    var inputLimitTips: String = ""
)
