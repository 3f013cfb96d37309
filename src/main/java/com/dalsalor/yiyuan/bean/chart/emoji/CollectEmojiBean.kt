package com.dalsalor.yiyuan.bean.chart.emoji

data class CollectEmojiBean(
    var getEmojiId: String = "",
    var getCollectId: String = "",
    var getUrl: String = "",
    var emojiId: Int = 0,
    var url: String = "",
    var collectId: Int = 0,
    var name: String = "",
    var selected: Boolean = false
)
