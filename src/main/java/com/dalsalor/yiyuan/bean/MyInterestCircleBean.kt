package com.dalsalor.yiyuan.bean

import com.netease.nimlib.sdk.msg.model.RecentContact

data class MyInterestCircleBean(
    var circleTid: String = "",
    var recentContact: RecentContact? = null,
    var bubble: MessagePreFix? = null,
    var circleName: String = ""
) {
    /** The bubble a circle card shows: the prompt type and, for red packets, its spot style. */
    class MessagePreFix(var chatGroupPromptType: Int = 0, var spot: Spot? = null) {
        class Spot(var background: Int = 0, var icon: Int = 0, var textColor: Int = 0, var text: String = "")
    }

    data class RecentContactBean(
        var unreadCount: Int = 0
    )

    data class BubbleBean(
        var chatGroupPromptType: Int = 0
    )
}
