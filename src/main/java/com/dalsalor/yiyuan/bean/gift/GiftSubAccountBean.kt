package com.dalsalor.yiyuan.bean.gift

data class GiftSubAccountBean(
    var gameUserId: String = "",
    var roleId: String = "",
    var roleName: String = "",
    var serverId: String = "",
    var serverName: String = "",
    /** Marked in the pick list only; not part of the answer. */
    var isSelected: Boolean = false
) {
    /** The same game account, role and server (the selection mark aside). */
    fun isSameAccount(other: GiftSubAccountBean?) = other != null &&
        gameUserId == other.gameUserId && roleId == other.roleId && serverId == other.serverId

    /** The default sub-account names its game account by subAccountId, with the role's and server's names. */
    fun isSameAccount(default: GiftDefaultSubAccountBean?) = default != null &&
        gameUserId == default.subAccountId && roleName == default.roleName && serverName == default.serverName
}
