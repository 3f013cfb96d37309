package com.dalsalor.yiyuan.bean.chart.community

data class TopIconBean(
    var title: String = "",
    var commentId: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var jumpUrl: String = "",
    var jumpType: Boolean = false,
    var reportExt: String = "",
    var circleName: String = "",
    var messageTips: String = ""
)
