package com.dalsalor.yiyuan.bean.gift

data class GiftSubAccountBean(
    var gameUserId: String = "",
    var roleId: String = "",
    var roleName: String = "",
    var serverId: String = "",
    var serverName: String = ""
)
