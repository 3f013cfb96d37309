/*
 * A check result: a code, a verification string and a message.
 */
package com.dalsalor.yiyuan.bean.userinfo

data class CheckBean(
    var code: Int = 0,
    var verification: String = "",
    var message: String = ""
)
