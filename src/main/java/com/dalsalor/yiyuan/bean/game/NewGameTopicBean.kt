package com.dalsalor.yiyuan.bean.game

data class NewGameTopicBean(
    var dataList: List<Any> = emptyList()
)
