package com.dalsalor.yiyuan.bean.userinfo

data class UserData(
    var headImg: String = "",
    var nickname: String = "",
    var username: String = "",
    var id: Boolean = false,
    var likeShow: String = "",
    var type: Int = 0,
    var totalCount: Int = 0,
    var result: String = "",
    var tids: String = "",
    var status: String = "",
    var gameTagList: Boolean = false,
    var accid: Boolean = false,
    var investCardUserStatus: Int = 0,
    var score: String = "",
    var vipImage: String = "",
    var level: Boolean = false
)
