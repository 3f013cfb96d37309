package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiDetailBean(
    var emojiCommonLabel: Boolean = false,
    var showCollectEmoji: Boolean = false,
    var emojiCommonId: Boolean = false,
    var emojiCommonUrl: String = "",
    var emojiCommonName: String = "",
    var showRevoke: Boolean = false,
    var showShutUp: Boolean = false,
    var showKitIcon: Boolean = false
)
