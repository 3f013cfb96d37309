package com.dalsalor.yiyuan.bean.chart.emoji

data class CollectEmojiBean(
    var emojiId: String = "",
    var url: Boolean = false,
    var selected: String = ""
)
