package com.dalsalor.yiyuan.bean.gift

/**
 * The user's sub-account (role) in a game that gifts go to. status: 0 none created yet, 1 created,
 * 2 set as the default one.
 */
data class GiftDefaultSubAccountBean(
    var status: Int = 0,
    var subAccountId: String = "",
    var roleName: String = "",
    var serverName: String = ""
)
