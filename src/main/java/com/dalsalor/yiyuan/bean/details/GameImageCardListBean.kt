package com.dalsalor.yiyuan.bean.details

data class GameImageCardListBean(
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = ""
)
