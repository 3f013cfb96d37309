package com.dalsalor.yiyuan.bean.jpush

data class PushInfo(
    var messageId: String = "",
    var tid: String = ""
)
