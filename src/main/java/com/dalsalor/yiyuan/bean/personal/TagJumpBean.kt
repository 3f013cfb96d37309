/*
 * Holds a single picture string, empty by default.
 */
package com.dalsalor.yiyuan.bean.personal

data class TagJumpBean(
    var picture: String = ""
)
