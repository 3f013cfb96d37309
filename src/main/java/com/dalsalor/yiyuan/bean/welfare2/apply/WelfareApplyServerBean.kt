package com.dalsalor.yiyuan.bean.welfare2.apply

/** The server row: the server typed or picked; typing is allowed when the welfare is not per role. */
data class WelfareApplyServerBean(
    val serverName: String,
    val inputEnable: Boolean
)
