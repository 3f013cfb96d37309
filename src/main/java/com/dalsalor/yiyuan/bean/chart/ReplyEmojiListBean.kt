package com.dalsalor.yiyuan.bean.chart

data class ReplyEmojiListBean(
    var replyOfMessageList: List<ReplyOfMessageList> = emptyList(),
    var messageId: String = ""
)
