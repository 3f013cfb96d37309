package com.dalsalor.yiyuan.bean.welfare2

/** A game role of a sub-account; a typed role has names only. */
data class WelfareAccountRoleBean(
    var roleName: String = "",
    var serverName: String = "",
    var roleId: String = "",
    var serverId: String = ""
) {
    /** Both the role and its server are named. */
    val isRoleInfoComplete: Boolean get() = roleName.isNotBlank() && serverName.isNotBlank()

    /** The same role and server (ids included) as [other]. */
    fun isSameRole(other: WelfareAccountRoleBean?): Boolean =
        other != null && other.roleName == roleName && other.serverName == serverName &&
            other.roleId == roleId && other.serverId == serverId
}
