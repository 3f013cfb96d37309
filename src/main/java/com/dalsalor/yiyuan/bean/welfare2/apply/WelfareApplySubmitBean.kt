package com.dalsalor.yiyuan.bean.welfare2.apply

/** The submit button: its text and whether it can be pressed. */
data class WelfareApplySubmitBean(
    val text: String,
    val enable: Boolean
)
