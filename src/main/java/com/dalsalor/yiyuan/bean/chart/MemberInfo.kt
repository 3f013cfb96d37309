/*
 * Mutable record of a team member: account ids, display names, a sort letter, optional profile and
 * extension, role type and counters.
 */
package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * roleType defaults to TeamMemberType.Normal, so an unset member reads as a plain one.
 */
data class MemberInfo(
    var nimUser: String = "",
    var nickOrName: String = "",
    var roomId: String = "",
    var account: String = "",
    var letter: String = "",
    var userInfo: NimUserInfo? = null,
    var roleType: TeamMemberType = TeamMemberType.Normal,
    var teamNick: String = "",
    var qtDesc: String = "",
    var memberExtension: TeamMemberExtension? = null,
    var aitAllCount: Int = 0,
    var status: Int = 0,
    var name: String = "",
    var nickName: String = ""
)
