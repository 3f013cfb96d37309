package com.dalsalor.yiyuan.bean.other

data class NewGameTabsBean(
    var tagName: String = "",
    var tagType: Int = 0
)
