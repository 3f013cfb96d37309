package com.dalsalor.yiyuan.bean.userinfo

data class UserFrameBean(
    var status: Int = 0,
    var frameId: String = ""
)
