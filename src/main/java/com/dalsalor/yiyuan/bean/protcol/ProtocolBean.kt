package com.dalsalor.yiyuan.bean.protcol

data class ProtocolBean(
    var ysVersionCode: Boolean = false,
    var code: String = ""
)
