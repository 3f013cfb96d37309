/*
 * Pairs an accid with an integer status, zero by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class NimOnlineUserBean(
    var accid: String = "",
    var status: Int = 0
)
