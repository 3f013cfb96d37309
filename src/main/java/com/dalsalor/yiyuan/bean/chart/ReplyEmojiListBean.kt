/*
 * Pairs a messageId with a nullable ReplyOfMessageList list, empty by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class ReplyEmojiListBean(
    var messageId: String = "",
    var replyOfMessageList: List<ReplyOfMessageList>? = emptyList()
)
