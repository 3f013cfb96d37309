package com.dalsalor.yiyuan.bean.wiki

data class WikiData(
    var dataList: List<Any> = emptyList(),
    var title: String = ""
)
