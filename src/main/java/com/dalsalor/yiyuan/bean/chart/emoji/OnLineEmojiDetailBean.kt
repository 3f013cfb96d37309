package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiDetailBean(
    var emojiCommonLabel: Boolean = false,
    var emojiCommonId: String = "",
    var emojiCommonUrl: String = "",
    var emojiCommonName: String = ""
)
