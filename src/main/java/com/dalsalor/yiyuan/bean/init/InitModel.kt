package com.dalsalor.yiyuan.bean.init

data class InitModel(
    var gameId: Int = 0
)
