package com.dalsalor.yiyuan.bean.personal

data class PersonalWikiCollectBean(
    var tagName: String = "",
    var siteUrl: String = "",
    var id: String = ""
)
