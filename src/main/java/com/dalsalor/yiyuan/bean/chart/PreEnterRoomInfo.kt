package com.dalsalor.yiyuan.bean.chart

data class PreEnterRoomInfo(
    var enterType: Int = 0
)
