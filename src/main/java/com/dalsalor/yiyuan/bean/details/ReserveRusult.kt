package com.dalsalor.yiyuan.bean.details

data class ReserveRusult(
    var code: Int = 0,
    var message: String = "",
    // 1 when the game is now reserved
    var data: Int = 0
)
