package com.dalsalor.yiyuan.bean.main

data class CheckVerData(
    var versionName: String = "",
    var desc: String = "",
    var must: Int = 0,
    var isWifiStatus: Boolean = false,
    var url: String = "",
    var status: Int = 0,
    var versionCode: Int = 0,
    /** The server asks to offer this version now, whatever the time of the last check. */
    var isShouldPassCheckTime: Boolean = false
)
