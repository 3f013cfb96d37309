package com.dalsalor.yiyuan.bean.cloud

data class CloudGameResult(
    var selected: Boolean = false
)
