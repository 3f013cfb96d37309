package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyBean(
    var replayCountStr: String = "",
    var picList: List<Any> = emptyList(),
    var articleId: Boolean = false,
    var author: Author? = null,
    var mute: String = "",
    var praiseSelf: Boolean = false,
    var isDelete: Boolean = false,
    var isRoot: Boolean = false,
    var replyId: String = ""
)
