package com.dalsalor.yiyuan.bean.main

/** Scroll of a home page, posted to the tab header: y of height scrolled, in px. */
data class TopicColorEvent(
    var height: Int = 0,
    var y: Int = 0
)
