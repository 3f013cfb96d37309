package com.dalsalor.yiyuan.bean.personal

data class MemberTitleBean(
    var openId: String = "",
    var memberIdentityList: List<MemberIdentity> = emptyList(),
    var formSource: List<Any> = emptyList(),
    var userMedalList: List<Any> = emptyList()
)
