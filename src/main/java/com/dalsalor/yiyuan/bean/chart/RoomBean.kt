package com.dalsalor.yiyuan.bean.chart

data class RoomBean(
    var roomid: String = "",
    var roomname: String = ""
)
