/*
 * Holds the welfare entry's icon as a string.
 */
package com.dalsalor.yiyuan.bean.init

data class WelfareIconBean(
    var icon: String = ""
)
