package com.dalsalor.yiyuan.bean

data class MyInterestCircleBean(
    var circleTid: String = "",
    var recentContact: RecentContactBean? = null,
    var bubble: BubbleBean? = null,
    var circleName: String = "",
    var isH5Game: Boolean = false,
    var gameId: String = "",
    var gameName: String = "",
    var isShowTextBoolean: Boolean = false,
    var isShowRedPointNum: Boolean = false,
    var name: String = "",
    var type: Boolean = false,
    var jumpUrl: String = ""
) {
    class MessagePreFix {
        class Spot
    }

    data class RecentContactBean(
        var unreadCount: Int = 0
    )

    data class BubbleBean(
        var chatGroupPromptType: Int = 0
    )
}
