package com.dalsalor.yiyuan.bean.search

data class TopicSearchBean(
    var title: String = "",
    var commentId: String = "",
    var isOver: Boolean = false
)
