package com.dalsalor.yiyuan.bean.chart

data class EmoReplyNoticeInfo(
    var tid: String = "",
    // seconds
    var replyTime: Long = 0
)
