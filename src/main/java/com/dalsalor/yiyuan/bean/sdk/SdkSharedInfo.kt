package com.dalsalor.yiyuan.bean.sdk

data class SdkSharedInfo(
    var jumpLink: String = ""
)
