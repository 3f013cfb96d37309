package com.dalsalor.yiyuan.bean.chart.share

data class ShareGroupInfo(
    var tId: String = "",
    var name: String = "",
    var icon: String = "",
    var roomName: String = "",
    var type: Boolean = false,
    var openIcon: String = ""
)
