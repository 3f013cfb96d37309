package com.dalsalor.yiyuan.bean.message

data class MessageConfigBean(
    var open: Int = 0,
    var code: String = "",
    var icon: String = "",
    var name: String = ""
)
