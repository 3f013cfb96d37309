package com.dalsalor.yiyuan.bean.main

data class MessageRedPointBean(
    var commentId: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var jumpUrl: String = "",
    var jumpType: Boolean = false,
    var reportExt: String = "",
    var circleName: String = "",
    var messageTips: String = ""
)
