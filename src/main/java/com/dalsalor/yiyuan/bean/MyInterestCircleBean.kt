package com.dalsalor.yiyuan.bean

data class MyInterestCircleBean(
    var circleTid: String = "",
    var recentContact: RecentContactBean? = null,
    var bubble: BubbleBean? = null,
    var circleName: String = ""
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
