package com.dalsalor.yiyuan.bean.tab

/** A tab of a sectioned list: its title and the row its section starts at. */
data class TabBean(
    var typeString: String = "",
    var position: Int = 0
)
