package com.dalsalor.yiyuan.bean.chart

data class ReplyOfMessageList(
    var emojiCommonId: Int = 0,
    var emojiCommonLabel: String = "",
    var itemType: Int = 0,
    var replyNickNameStr: String = "",
    var emojiCommonName: String = "",
    var emojiCommonUrl: String = "",
    // folded away in the message's reply strip
    var hasGone: Boolean = false,
    // who replied with this emoji, and when (s)
    var replyOfEmojiUserList: List<ReplyUser>? = null
) {
    data class ReplyUser(
        var accid: String = "",
        var nickName: String = "",
        var replyTime: Long = 0L
    )
}
