package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyOldServerBean(
    var serverName: String = "",
    var inputEnable: String = ""
)
