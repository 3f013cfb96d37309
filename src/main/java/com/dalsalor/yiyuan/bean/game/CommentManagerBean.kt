/*
 * Mutable holder pairing an integer type and an icon value with a display string.
 */
package com.dalsalor.yiyuan.bean.game

data class CommentManagerBean(
    var type: Int = 0,
    var managerIcon: Int = 0,
    var managerString: String = ""
)
