package com.dalsalor.yiyuan.bean.welfare2

data class WelfareAccountRoleBean(
    var roleName: String = "",
    var serverName: String = "",
    var roleId: String = "",
    var serverId: String = ""
)
