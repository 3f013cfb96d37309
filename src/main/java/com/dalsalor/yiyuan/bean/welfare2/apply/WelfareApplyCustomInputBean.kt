package com.dalsalor.yiyuan.bean.welfare2.apply

/** The naming input of a server-naming activity: its title, text, hint, whether it is open and its limit. */
data class WelfareApplyCustomInputBean(
    val title: String,
    val content: String,
    val hint: String,
    val enable: Boolean,
    val maxInputLength: Int,
    val inputLimitTips: String
)
