package com.dalsalor.yiyuan.bean.welfare2.apply

/** The old (transferred-from) server row of a server-transfer welfare. */
data class WelfareApplyOldServerBean(
    val serverName: String,
    val inputEnable: Boolean
)
