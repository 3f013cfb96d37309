package com.dalsalor.yiyuan.bean.cloud

data class DeviceBean(
    var defaultStatusString: String = "",
    var deviceName: String = "",
    var gameScreen: Int = 0,
    var deviceStatus: Int = 0,
    var cloudScreenPic: String = "",
    var deviceId: Int = 0,
    var gameName: String = "",
    var reportStatusStr: String = "",
    var gameId: String = "",
    var endTime: Long = 0L
)
