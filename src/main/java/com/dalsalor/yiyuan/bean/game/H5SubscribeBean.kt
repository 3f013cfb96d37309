package com.dalsalor.yiyuan.bean.game

data class H5SubscribeBean(
    var gameId: String = "",
    var status: String = ""
)
