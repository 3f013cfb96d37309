package com.dalsalor.yiyuan.bean.nimHintBean

data class NimTipsBean(
    var tid: String = "",
    var groupIcon: String = "",
    var groupName: String = "",
    /** The message text with its @ and emoji spans. */
    var content: CharSequence = ""
)
