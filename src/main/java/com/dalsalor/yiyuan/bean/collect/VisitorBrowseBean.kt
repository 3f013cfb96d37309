package com.dalsalor.yiyuan.bean.collect

/** One entry of the "visitor browsed a group chat" report: the group, the user, the IM account and the group's game. */
class VisitorBrowseBean(
    var tid: String? = null,
    var userId: String? = null,
    var accid: String? = null,
    var gameId: Int = 0,
    var gameName: String? = null
)
