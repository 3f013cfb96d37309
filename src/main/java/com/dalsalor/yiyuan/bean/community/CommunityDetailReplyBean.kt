package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyBean(
    var articleId: String = "",
    var author: Author? = null,
    var mute: String = "",
    var replayCountStr: String = "",
    var picList: List<Any> = emptyList(),
    var praiseSelf: Boolean = false,
    var isDelete: Boolean = false,
    var isRoot: Boolean = false,
    var replyId: String = ""
)
