package com.dalsalor.yiyuan.bean.chart

import app.common.core.im.team.TeamMemberInfo

/** What a team member's extension field says: the kind of manager the member is (managerType.type). */
class TeamMemberExtension(var managerType: ManagerType? = null) {

    class ManagerType(var type: Int = 0)

    companion object {
        /** Read from the member's extension; managerType may stand as an object with a type or as a bare number. */
        fun create(member: TeamMemberInfo): TeamMemberExtension {
            val raw = member.extension?.get("managerType")
            val type = when (raw) {
                is Map<*, *> -> (raw["type"] as? Number)?.toInt() ?: raw["type"]?.toString()?.toIntOrNull()
                is Number -> raw.toInt()
                else -> raw?.toString()?.toIntOrNull()
            }
            return TeamMemberExtension(type?.let { ManagerType(it) })
        }
    }
}
