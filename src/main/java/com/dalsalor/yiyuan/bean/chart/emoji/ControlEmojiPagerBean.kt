package com.dalsalor.yiyuan.bean.chart.emoji

data class ControlEmojiPagerBean(
    var showNetworkEmoji: Boolean = false,
    var showCollectEmoji: Boolean = false
)
