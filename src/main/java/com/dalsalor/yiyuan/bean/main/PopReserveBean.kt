/*
 * Holds popup text with its jump type, jump URL and getHomeItemConf string.
 */
package com.dalsalor.yiyuan.bean.main

data class PopReserveBean(
    var getHomeItemConf: String = "",
    var popupContent: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = ""
)
