package com.dalsalor.yiyuan.bean.nimHintBean

data class NimTipsBean(
    var tid: String = "",
    var groupIcon: String = "",
    var groupName: String = "",
    var content: String = ""
)
