package com.dalsalor.yiyuan.bean.cloud

data class CloudErrorCodesBean(
    var type: Int = 0
)
