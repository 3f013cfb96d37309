package com.dalsalor.yiyuan.bean.gift

data class GameGiftDetailBean(
    var drawModeEnum: String = "",
    var uniqueCode: String = "",
    var awardType: Int = 0
)
