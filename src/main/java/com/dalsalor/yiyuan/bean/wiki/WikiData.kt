package com.dalsalor.yiyuan.bean.wiki

data class WikiData(
    var title: String = ""
)
