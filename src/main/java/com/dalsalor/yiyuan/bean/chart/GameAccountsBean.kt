package com.dalsalor.yiyuan.bean.chart

/** A game role of the user's accounts, offered as the group nickname. */
data class GameAccountsBean(
    var isSelect: Boolean = false,
    var roleName: String = "",
    var serverName: String = ""
) {
    /** The role as a nickname: "role name | server", or just the role name without a server. */
    fun getShowRoleServerName(): String = if (serverName.isEmpty()) roleName else "$roleName | $serverName"
}
