package com.dalsalor.yiyuan.bean.chart

data class ReplyOfMessageList(
    var emojiCommonId: String = "",
    var emojiCommonLabel: String = "",
    var replyNickNameStr: String = ""
)
