/*
 * A cloud result for one gameId: code, its message, a success flag, devices and untyped extras.
 */
package com.dalsalor.yiyuan.bean.cloud

data class CloudErrorBean(
    var gameId: Int = 0,
    var code: String = "",
    var codeMessage: String = "",
    var isSuccess: Boolean = false,
    var data: List<DeviceBean> = emptyList(),
    var dataList: List<Any> = emptyList()
)
