package com.dalsalor.yiyuan.bean.search

/**
 * One post found by community/searchCommunityComment. [isOver] marks the local end-of-list row;
 * [praiseSelf] and [collectStatus] are "1" when the reader liked / collected the post.
 */
data class TopicSearchBean(
    var title: String = "",
    var commentId: Int = 0,
    var isOver: Boolean = false,
    var replayCount: Int = 0,
    var collectTotal: Int = 0,
    var collectStatus: String = "0",
    var praiseSelf: String = "0",
    var author: TopicAuthorBean? = null,
    var likeCount: Long = 0,
    var createTime: String = ""
)
