package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiBean(
    var getId: String = "",
    var getTabId: String = "",
    var getUrl: String = "",
    var id: String = ""
)
