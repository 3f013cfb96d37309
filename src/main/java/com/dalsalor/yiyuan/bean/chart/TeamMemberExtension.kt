package com.dalsalor.yiyuan.bean.chart

import app.common.core.im.team.TeamMemberInfo
import tsch.stech.qtech.util.NumberParser

/**
 * A team member's extension fields; managerType is the kind of manager the member is (absent for
 * plain members).
 */
class TeamMemberExtension(val managerType: ManagerType? = null) {

    class ManagerType(val type: Int)

    companion object {
        @JvmStatic
        fun create(member: TeamMemberInfo): TeamMemberExtension {
            val type = member.extension?.get("managerType")
            return TeamMemberExtension(type?.let { ManagerType(NumberParser.toIntSafe(it)) })
        }
    }
}
