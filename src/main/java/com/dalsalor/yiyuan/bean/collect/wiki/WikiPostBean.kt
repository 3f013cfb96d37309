package com.dalsalor.yiyuan.bean.collect.wiki

/**
 * The wiki float's report: the room's game and group, and the action (1 shown, 2 an entry tapped,
 * 3 the group button).
 */
data class WikiPostBean(
    var gameId: Int = 0,
    var gameName: String? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var action: Int = 0
)
