package com.dalsalor.yiyuan.bean.welfare2.apply

/** The old (transferred-from) role row of a server-transfer welfare. */
data class WelfareApplyOldRoleBean(
    val roleName: String,
    val inputEnable: Boolean
)
