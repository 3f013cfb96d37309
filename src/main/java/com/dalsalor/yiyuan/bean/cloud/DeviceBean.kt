package com.dalsalor.yiyuan.bean.cloud

data class DeviceBean(
    var defaultStatusString: String = "",
    var deviceName: String = "",
    var deviceStatus: Int = 0,
    var deviceId: String = "",
    var gameId: String = "",
    var reportStatusStr: String = "",
    var gameName: String = "",
    var gameScreen: Int = 0,
    var cloudScreenPic: String = "",
    var endTime: Long = 0L
)
