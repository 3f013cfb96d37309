/*
 * Wraps a single integer result, ret, which defaults to zero.
 */
package com.dalsalor.yiyuan.bean.userinfo

data class VerifyMachineBean(
    var ret: Int = 0
)
