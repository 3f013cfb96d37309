package com.dalsalor.yiyuan.bean.cloud

data class CloudErrorBean(
    var code: Int = 0,
    var codeMessage: String = "",
    var gameId: String = "",
    var isSuccess: Boolean = false,
    var data: List<DeviceBean> = emptyList(),
    var dataList: List<Any> = emptyList()
)
