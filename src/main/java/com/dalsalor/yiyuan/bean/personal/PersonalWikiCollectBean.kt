package com.dalsalor.yiyuan.bean.personal

/** A collected wiki page: its card id and title, its tags and the page to open. */
data class PersonalWikiCollectBean(
    var tagName: ArrayList<String> = arrayListOf(),
    var siteUrl: String = "",
    var id: String = "",
    var title: String = ""
)
