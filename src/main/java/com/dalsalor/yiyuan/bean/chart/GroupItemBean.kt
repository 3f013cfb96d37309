package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

/** One row of "my groups": the team, its latest contact and the hints shown on it. */
data class GroupItemBean(
    var emoReply: EmoReplyNoticeInfo? = null,
    var recentContact: RecentContact? = null,
    var team: ImTeam,
    @JvmField var showTips: Boolean = false,
    var isDND: Boolean = false,
    @JvmField var rooName: String = team.name ?: "",
    @JvmField var unread: String = "",
    @JvmField var timeShow: String = ""
) {
    /** The unread badge shows for a non-zero count. */
    fun showUnread(): Boolean = unread.isNotEmpty() && unread != "0"

    /** The latest message of the group is a team notification. */
    fun isNotification(): Boolean = recentContact?.msgType == MsgTypeEnum.notification

    /** The latest message of the group is a tip. */
    val isTip: Boolean
        get() = recentContact?.msgType == MsgTypeEnum.tip
}
