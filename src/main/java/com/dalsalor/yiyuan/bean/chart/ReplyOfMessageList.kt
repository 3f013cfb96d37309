package com.dalsalor.yiyuan.bean.chart

data class ReplyOfMessageList(
    var emojiCommonId: String = "",
    var emojiCommonLabel: String = "",
    var itemType: Int = 0,
    var replyNickNameStr: String = ""
)
