package com.dalsalor.yiyuan.bean.details

/** One online welfare item of a game: its title and what it gives. */
data class WelfareContent(
    var title: String = "",
    var content: String = ""
)
