package com.dalsalor.yiyuan.bean.details

data class TopicGameInfoBean(
    var data: List<Any> = emptyList(),
    var type: String = ""
)
