package com.dalsalor.yiyuan.bean.userinfo

data class UserData(
    var headImg: String = "",
    var nickname: String = "",
    var username: String = "",
    var id: Boolean = false,
    var accid: Boolean = false,
    var investCardUserStatus: Int = 0,
    var score: String = "",
    var vipImage: String = "",
    var level: Boolean = false
)
