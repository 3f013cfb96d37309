package com.dalsalor.yiyuan.bean.chart

data class GroupItemBean(
    var emoReply: String = "",
    var recentContact: RecentContactBean? = null,
    var team: TeamBean? = null,
    var showTips: Boolean = false,
    var isDND: Boolean = false,
    var isTip: Boolean = false
) {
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
