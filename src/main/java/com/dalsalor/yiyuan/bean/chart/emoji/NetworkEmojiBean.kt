package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiBean(
    var id: String = ""
)
