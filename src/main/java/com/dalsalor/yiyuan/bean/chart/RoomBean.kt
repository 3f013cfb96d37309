package com.dalsalor.yiyuan.bean.chart

data class RoomBean(
    var roomid: String = "",
    var roomname: String = "",
    /** The circle the group belongs to, shown as the group's name. */
    var circleName: String? = null
)
