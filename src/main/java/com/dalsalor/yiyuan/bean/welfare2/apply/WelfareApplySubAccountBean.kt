package com.dalsalor.yiyuan.bean.welfare2.apply

/** The sub-account row: the chosen account's nickname or a prompt, and whether it can be changed. */
data class WelfareApplySubAccountBean(
    val name: String,
    val selectable: Boolean
)
