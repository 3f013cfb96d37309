/*
 * One system emoji tab: its name, its emojis and an int flag marking the recent-used tab.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class SysEmojiBean(
    var isRecentUsedTab: Int = 0,
    var emojiCommonTabName: String = "",
    var emojiCommonOfTabList: ArrayList<OnLineEmojiDetailBean> = arrayListOf()
)
