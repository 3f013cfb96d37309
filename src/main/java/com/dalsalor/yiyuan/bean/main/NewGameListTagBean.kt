package com.dalsalor.yiyuan.bean.main

/** A tag of the new-game lists (open servers by day); check marks the selected one. */
data class NewGameListTagBean(
    var tagId: Int? = null,
    var tagName: String? = null,
    var check: Boolean = false
)
