package com.dalsalor.yiyuan.bean.init

data class InitModel(
    var gameId: Int = 0,
    var jumpType: Int = 0,
    var code: Int = 0,
    var lawSelected: String = "",
    var spreadJumpH5Url: String = "",
    var spreadType: Int = 0
)
