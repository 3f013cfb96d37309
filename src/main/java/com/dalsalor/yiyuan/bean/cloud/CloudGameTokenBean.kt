package com.dalsalor.yiyuan.bean.cloud

/** The token a cloud device's game SDK logs in with. */
data class CloudGameTokenBean(
    var token: String = ""
)
