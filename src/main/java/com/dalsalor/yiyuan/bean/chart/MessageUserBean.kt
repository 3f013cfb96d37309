package com.dalsalor.yiyuan.bean.chart

data class MessageUserBean(
    var userName: String = "",
    var frameImg: String = "",
    var bubbleFontColor: String = ""
)
