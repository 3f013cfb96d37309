package com.dalsalor.yiyuan.bean.tryPlay

data class TryPlayStartData(
    var gameId: Int = 0,
    var lineUpNum: Int = 0,
    var lineUpTime: Long = 0L,
    var gameName: String = "",
    var userDeviceId: String = "",
    var suQiDeviceId: String = "",
    var jsonConfig: String = "",
    var deviceUuid: String = "",
    var clientToken: String = "",
    var clientSecretKey: String = "",
    var pkgName: String = "",
    var orientation: String = "",
    var userId: String = "",
    var devicePosition: Int = 0,
    var userLessTime: Long = 0L,
    var bindStatus: Int = 0,
    var instanceId: String = "",
    var regionId: String = "",
    var endpointDomain: String = ""
)
