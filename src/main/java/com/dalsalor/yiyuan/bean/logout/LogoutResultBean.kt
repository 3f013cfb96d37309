/*
 * Holds a title and a content text, both empty strings by default.
 */
package com.dalsalor.yiyuan.bean.logout

data class LogoutResultBean(
    var title: String = "",
    var content: String = ""
)
