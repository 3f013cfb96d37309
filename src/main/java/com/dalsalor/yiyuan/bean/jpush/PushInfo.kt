package com.dalsalor.yiyuan.bean.jpush

data class PushInfo(
    var actionType: Boolean = false,
    var classifygameid: String = "",
    var url: String = "",
    var id: String = "",
    var tid: String = "",
    var messageId: String = "",
    var applyResultId: String = ""
)
