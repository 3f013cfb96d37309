package com.dalsalor.yiyuan.bean.welfare2.apply

/** A warning line above the submit button. */
data class WelfareApplyWarningBean(
    val warning: String
)
