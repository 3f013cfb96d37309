package com.dalsalor.yiyuan.bean.chart

/**
 * A vote cast on a post shared in a group chat: the room, the message and its sender, the shared
 * post (link, its author's platform id and the post id) and the chosen option ids, comma-joined.
 */
data class VotePostBean(
    var roomId: String? = "",
    var roomName: String? = "",
    var uuid: String = "",
    var fromAccount: String = "",
    var fromNick: String = "",
    var link: String = "",
    var senderPlatformId: String = "",
    var id: String = "",
    var voteIdList: String = "",
    /** 1 an option was chosen, 2 a choice was taken back. */
    var voteSelect: Int = 0,
    /** Cancel dialog's answer: 2 the vote was cancelled, 1 it was kept. */
    var voteCancel: Int = 0
)
