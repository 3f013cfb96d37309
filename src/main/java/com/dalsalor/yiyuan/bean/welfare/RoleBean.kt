/*
 * Holds only a select flag, which defaults to false.
 */
package com.dalsalor.yiyuan.bean.welfare

data class RoleBean(
    var select: Boolean = false
)
