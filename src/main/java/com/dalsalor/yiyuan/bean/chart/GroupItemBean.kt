package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.nim.group.ImTeam

data class GroupItemBean(
    var emoReply: EmoReplyNoticeInfo? = null,
    var recentContact: RecentContactBean? = null,
    var team: ImTeam? = null,
    @JvmField var showTips: Boolean = false,
    var isDND: Boolean = false,
    var isTip: Boolean = false,
    @JvmField var rooName: String = "",
    @JvmField var unread: String = "",
    @JvmField var timeShow: String = ""
) {
    /** The unread badge shows for a non-zero count. */
    fun showUnread(): Boolean = unread.isNotEmpty() && unread != "0"

    data class RecentContactBean(
        var sessionType: Int = 0,
        var fromNick: String = "",
        var msgType: Int = 0,
        var attachment: String = "",
        var fromAccount: String = "",
        var content: String = ""
    )

    data class TeamBean(
        var tid: String = "",
        var extJson: String = "",
        var teamId: String = ""
    )
}
