package com.dalsalor.yiyuan.bean.chart

data class SwapCommentBean(
    var commentId: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var jumpUrl: String = "",
    var jumpType: Boolean = false,
    var reportExt: String = "",
    var circleName: String = "",
    var messageTips: String = "",
    var roomId: String = "",
    var tid: String = ""
)
