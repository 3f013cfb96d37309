package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiBean(
    var id: Int = 0,
    var tabId: Int = 0,
    var url: String = "",
    var name: String = "",
    /** 1 once the user has collected this emoji. */
    var added: Int = 0
)
