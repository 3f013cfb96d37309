package com.dalsalor.yiyuan.bean.collect

/** One entry of the "user is in the group chat" report: the group, its game and whether the user manages it (1) or not (0). */
class UserInNimBean(
    var tid: String? = null,
    var gameId: Int = 0,
    var gameName: String? = null,
    var isManager: Int = 0
)
