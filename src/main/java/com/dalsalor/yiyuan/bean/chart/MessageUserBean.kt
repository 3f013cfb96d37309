package com.dalsalor.yiyuan.bean.chart

data class MessageUserBean(
    var userName: String = "",
    var frameImg: String = "",
    var idaType: Int = 0,
    var accId: String = "",
    var bubbleFontColor: String = "",
    var nickName: String = "",
    var url: String = "",
    var ida: String = ""
)
