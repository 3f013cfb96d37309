/*
 * One emoji of an online pack or system tab: label, id, image URL and name.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiDetailBean(
    var emojiCommonLabel: String = "",
    var emojiCommonId: Int = 0,
    var emojiCommonUrl: String = "",
    var emojiCommonName: String = ""
)
