package com.dalsalor.yiyuan.bean.chart

data class MemberInfo(
    var nimUser: String = "",
    var nickOrName: String = "",
    var roomId: String = "",
    var account: String = "",
    var letter: String = "",
    var userInfo: String = "",
    var roleType: Int = 0,
    var teamNick: String = "",
    var qtDesc: String = "",
    var memberExtension: String = "",
    var aitAllCount: Int = 0,
    var status: Int = 0,
    var name: String = "",
    var nickName: String = ""
)
