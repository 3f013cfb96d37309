package com.dalsalor.yiyuan.bean.cloud

data class CloudErrorCodesBean(
    var type: Int = 0,
    /** The stream status codes of this kind: type 0 exits the cloud device, type 1 closes the player. */
    var errorCodeList: List<String> = emptyList()
)
