package com.dalsalor.yiyuan.bean.personal

data class MemberTitleBean(
    var openId: String = "",
    var memberIdentityList: List<MemberIdentity> = emptyList(),
    var formSource: List<Any> = emptyList(),
    var userMedalList: List<Any> = emptyList(),
    var focusStatus: Int = 0,
    var username: String = "",
    var oneSelf: String = "",
    var frameImg: String = "",
    var headImg: String = ""
)
