/*
 * Two flags, both true by default, for the collected and network emoji pages.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class ControlEmojiPagerBean(
    var showCollectEmoji: Boolean = true,
    var showNetworkEmoji: Boolean = true
)
