package com.dalsalor.yiyuan.bean.details

data class GameImageCardListBean(
    var title: String = "",
    var keyId: String = "",
    var type: String = "",
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = ""
)
