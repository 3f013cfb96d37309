package com.dalsalor.yiyuan.bean.main

data class TopicColorEvent(
    var y: String = "",
    var action: String = ""
)
