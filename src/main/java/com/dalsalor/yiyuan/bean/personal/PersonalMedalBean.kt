package com.dalsalor.yiyuan.bean.personal

/** A medal on a profile's showcase, with the page that lists them all. */
data class PersonalMedalBean(
    var showId: Int = 0,
    var name: String = "",
    var desc: String = "",
    var zipImg: String = "",
    var userStatus: Int = 0,
    var getTime: String = "",
    var jumpUrl: String = "",
    var totalUrl: String = ""
)
