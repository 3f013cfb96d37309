package com.dalsalor.yiyuan.bean.ggsm

/**
 * What an IM game-link report carries: the group, the message, its sender, the game and the link
 * shared.
 */
data class NimGameShareInfo(
    var groupName: String = "",
    var groupId: String? = "",
    var messageId: String? = "",
    var senderAccount: String? = "",
    var senderName: String? = "",
    var gameId: String = "",
    var shareUrl: String = "",
    var type: Int = 0,
)
