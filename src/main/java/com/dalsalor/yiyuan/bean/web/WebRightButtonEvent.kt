/*
 * A web page's right-hand button: calll, icon type and URL, name, colours and manager flag.
 */
package com.dalsalor.yiyuan.bean.web

data class WebRightButtonEvent(
    var calll: String = "",
    var isManager: Boolean = false,
    var iconType: Int = 0,
    var type: Int = 0,
    var iconUrl: String = "",
    var name: String = "",
    var textColor: String = "",
    var bgColor: String = ""
)
