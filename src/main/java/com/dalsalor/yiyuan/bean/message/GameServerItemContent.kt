package com.dalsalor.yiyuan.bean.message

/** One label / value line of a game-service order message (its templateMsg JSON). */
data class GameServerItemContent(
    var title: String? = "",
    var content: String? = ""
)
