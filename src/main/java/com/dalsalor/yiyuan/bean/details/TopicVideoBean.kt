/*
 * Holds one video of a topic: its URL and whether space is left below it.
 */
package com.dalsalor.yiyuan.bean.details

data class TopicVideoBean(
    var showBottomSpace: Boolean = false,
    var url: String = ""
)
