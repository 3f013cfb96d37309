/*
 * Wraps a single integer userType, which defaults to zero.
 */
package com.dalsalor.yiyuan.bean.category

data class UserTypeBean(
    var userType: Int = 0
)
