package com.dalsalor.yiyuan.bean.welfare2.apply

/** The role row: the role typed or picked; typing is allowed when the welfare is not per role. */
data class WelfareApplyRoleBean(
    val roleName: String,
    val inputEnable: Boolean
)
