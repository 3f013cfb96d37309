package com.dalsalor.yiyuan.bean.chart

data class ReplyEmojiListBean(
    var messageId: Boolean = false,
    var replyOfMessageList: List<ReplyOfMessageList> = emptyList()
)
