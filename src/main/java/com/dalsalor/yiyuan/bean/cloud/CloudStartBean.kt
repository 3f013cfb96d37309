package com.dalsalor.yiyuan.bean.cloud

/**
 * The hook start info (suQiOnHook/startInfo) of one cloud device: the session key and package,
 * the user and cloud phone, the screen and the status codes that end the session.
 */
data class CloudStartBean(
    var uKey: String = "",
    var pkgName: String = "",
    var orientation: Int = 0,
    var userId: String = "",
    var userPhoneId: String = "",
    var devicePosition: Int = 0,
    var idleTime: Int = 0,
    var screenshotInterval: Int = 0,
    var screenShotUrl: String = "",
    var jsonConfig: String = "",
    var errorCodeList: ArrayList<CloudErrorCodesBean> = arrayListOf()
)
