package com.dalsalor.yiyuan.bean.personal

/**
 * One of a profile's replies: what was said, to whom and on what (relaType 0 a community post,
 * 1 and 2 a game comment), with the pictures as a comma-separated list.
 */
data class PersonalReplayBean(
    var content: String = "",
    var articleId: Int = 0,
    var replyNickname: String = "",
    var byContent: String = "",
    var picList: String = "",
    var publishType: Int = 0,
    var relaType: Int = 0,
    var communityUrl: String = "",
    var circleTid: String = "",
    var circleId: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var replyCommentid: Int = 0,
    var relaCommentid: String = ""
) {
    /** A reply to a second-level comment names that comment; the jump then targets it. */
    fun hasSecondComment(): Boolean = replyCommentid != 0
}
