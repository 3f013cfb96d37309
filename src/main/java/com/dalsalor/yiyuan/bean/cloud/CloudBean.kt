package com.dalsalor.yiyuan.bean.cloud

data class CloudBean(
    var deviceId: String = "",
    var orientation: String = "",
    var userId: String = "",
    var userPhoneId: String = "",
    var deviceNameList: ArrayList<Any> = arrayListOf(),
    var deviceSize: String = "",
    var devicePosition: Int = 0,
    var doubleClickOpenFloatMenu: String = "",
    var screenShotUrl: String = "",
    var listener: String = "",
    var floatUIConfig: String = "",
    var loadingUIConfig: String = "",
    var switchCloudPhone: String = "",
    var screenshotInterval: String = "",
    var enableOpenSysBarDefault: Boolean = false,
    var enableFloatButtonRTTMs: Boolean = false,
    var jsonConfig: String = "",
    var gameId: String = "",
    var errorCodeList: ArrayList<Any> = arrayListOf()
)
