package com.dalsalor.yiyuan.bean.cloud

data class CloudGameBean(
    var gameId: String = ""
)
