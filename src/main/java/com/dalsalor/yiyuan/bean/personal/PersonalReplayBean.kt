package com.dalsalor.yiyuan.bean.personal

data class PersonalReplayBean(
    var content: String = "",
    var articleId: String = "",
    var replyNickname: String = "",
    var byContent: String = "",
    var picList: List<Any> = emptyList(),
    var relaType: Int = 0,
    var communityUrl: String = "",
    var circleTid: String = "",
    var replyCommentid: String = "",
    var relaCommentid: String = ""
) {
    /** A reply to a second-level comment names that comment; the jump then targets it. */
    fun hasSecondComment(): Boolean = replyCommentid.isNotEmpty()
}
