package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyBean(
    var replayCountStr: String = "",
    var picList: List<Any> = emptyList(),
    var articleId: Boolean = false,
    var author: Author? = null,
    var mute: String = "",
    var praiseSelf: Boolean = false,
    var replyBean: ReplyBeanBean? = null,
    var gameId: String = "",
    var communityId: String = "",
    var moduleId: String = "",
    var circleId: String = "",
    var isDelete: Boolean = false,
    var isRoot: Boolean = false,
    var replyId: String = ""
) {
    data class ReplyBeanBean(
        var articleId: String = ""
    )
}
