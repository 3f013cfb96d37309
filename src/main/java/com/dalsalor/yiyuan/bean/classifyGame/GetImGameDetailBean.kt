package com.dalsalor.yiyuan.bean.classifyGame

data class GetImGameDetailBean(
    var activityName: String = "",
    var gameId: Int = 0,
    var downloadUrl: String = "",
    var gameIcon: String = "",
    var md5code: String = "",
    var packageName: String = "",
    var gameName: String = "",
    var activityId: String = "",
    var gameOs: String = "",
    /** 1 when the activity's game takes reservations (sign-up goes through reserving). */
    var reserve: Int = 0
)
