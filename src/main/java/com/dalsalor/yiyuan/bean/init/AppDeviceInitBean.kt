/*
 * Holds one guest identifier string, which is empty by default.
 */
package com.dalsalor.yiyuan.bean.init

data class AppDeviceInitBean(
    val guestid: String = ""
)
