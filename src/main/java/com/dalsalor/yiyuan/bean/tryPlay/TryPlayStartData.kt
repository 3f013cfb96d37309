/*
 * Holds what starting a trial play gives back: the game, its queue number and wait, the device and
 * its tokens and keys, the package and orientation to launch, and the region and endpoint.
 */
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
    var userLessTime: Int = 0,
    var bindStatus: Int = 0,
    var instanceId: String = "",
    var regionId: String = "",
    var endpointDomain: String = "",
    // 0 = a device is free now, otherwise the user must queue
    var lineUpStatus: Int = 0,
    var uToken: String = "",
    var uKey: String = "",
    @Transient var cloudLifecycleListener: tsch.stech.qtech.case_.cloud.CloudLifecycleListener? = null
)
