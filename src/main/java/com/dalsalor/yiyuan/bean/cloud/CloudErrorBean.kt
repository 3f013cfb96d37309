package com.dalsalor.yiyuan.bean.cloud

data class CloudErrorBean(
    var code: String = "",
    var codeMessage: String = "",
    var gameId: String = "",
    var isSuccess: Boolean = false,
    var data: DataBean? = null,
    var dataList: List<Any> = emptyList()
) {
    data class DataBean(
        var deviceStatus: Int = 0,
        var deviceId: String = "",
        var deviceList: List<Any> = emptyList(),
        var haveFree: String = "",
        var hourDesc: String = ""
    )
}
