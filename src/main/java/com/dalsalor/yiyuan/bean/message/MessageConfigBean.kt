/*
 * Holds open and code integers with an icon and a name.
 */
package com.dalsalor.yiyuan.bean.message

data class MessageConfigBean(
    var open: Int = 0,
    var code: Int = 0,
    var icon: String = "",
    var name: String = ""
)
