/*
 * Success callback that ignores the ApiResponse2 it receives; nothing is read or stored.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import tsch.stech.qtech.visibility.ApiResponse2

/**
 * reportCommunityStatTime() 的成功回调，空实现
 */
object ReportStatTimeSuccess : (ApiResponse2) -> Unit {
    override fun invoke(response: ApiResponse2): Unit {}
}
