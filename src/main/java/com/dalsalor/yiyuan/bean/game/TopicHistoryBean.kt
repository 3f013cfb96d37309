package com.dalsalor.yiyuan.bean.game

/** One past topic (专题) of a topic's history: its id, title, cover and date. */
data class TopicHistoryBean(
    var id: String = "",
    var title: String = "",
    var img: String = "",
    var createTime: String = ""
)
