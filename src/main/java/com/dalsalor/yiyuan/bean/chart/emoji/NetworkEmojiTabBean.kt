/*
 * One network emoji tab; NetworkEmojiBean carries the same tabId field.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiTabBean(
    var tabId: Int = 0,
    var tabName: String = ""
)
