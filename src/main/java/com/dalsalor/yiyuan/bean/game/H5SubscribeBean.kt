package com.dalsalor.yiyuan.bean.game

data class H5SubscribeBean(
    var gameId: Boolean = false,
    var status: String = ""
)
