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
    var gameId: Int = 0,
    var endTime: Long = 0L
) {
    /** Status 1: the device is online and hooking a game (its screenshots are polled). */
    fun hasHooking(): Boolean = deviceStatus == 1

    /** The device can start hooking: it has not expired (status 2) nor ended its free trial (status 3). */
    fun deviceStaleDatedShow(): Boolean = deviceStatus != 2 && deviceStatus != 3
}
