package com.dalsalor.yiyuan.bean.chart

data class EmoReplyNoticeInfo(
    var tid: String = "",
    // seconds
    var replyTime: Long = 0,
    /** The emoji the reply used, shown in the group row's hint. */
    var emojiCommonName: String = ""
)
