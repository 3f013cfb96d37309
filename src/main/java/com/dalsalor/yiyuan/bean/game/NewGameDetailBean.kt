package com.dalsalor.yiyuan.bean.game

data class NewGameDetailBean(
    var gameId: String = "",
    var gameName: String = "",
    var gameOs: String = "",
    var backgroundType: Int = 0,
    var videoPicture: String = "",
    var video: String = "",
    var upType: Int = 0,
    var openServerTimeStr: String = "",
    var reserveNum: Int = 0,
    var playerTotal: String = "",
    var showImg: String = "",
    var welfareTypeContent: String = "",
    var gameNamePrefix: String = "",
    var hornImg: String = "",
    var desc: String = "",
    var gameIcon: String = ""
)
