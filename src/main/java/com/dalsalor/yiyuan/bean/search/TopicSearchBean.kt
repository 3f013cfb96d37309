package com.dalsalor.yiyuan.bean.search

data class TopicSearchBean(
    var title: String = "",
    var commentId: String = "",
    var isOver: Boolean = false,
    var replayCount: Int = 0,
    var collectTotal: String = "",
    var author: String = "",
    var likeCount: Int = 0,
    var createTime: Long = 0L
)
