/*
 * Describes one collected game comment: its text, pictures string, publish type, os and ids.
 */
package com.dalsalor.yiyuan.bean.personal

data class PersonalGameCollectBean(
    var picList: String = "",
    var publishType: Int = 0,
    var os: String = "",
    var comment: String = "",
    var commentId: Int = 0,
    var gameName: String = "",
    var gameId: Int = 0
)
