package com.dalsalor.yiyuan.bean.chart.emoji

data class ControlEmojiPagerBean(
    var showCollectEmoji: Boolean = false,
    var showNetworkEmoji: Boolean = false
)
