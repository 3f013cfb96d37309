package com.dalsalor.yiyuan.bean.userinfo

/** An avatar frame the user may wear; status 0 = not worn, else worn. */
data class UserFrameBean(
    var status: Int = 0,
    var frameId: Int = 0,
    var frameName: String = "",
    var frameImg: String = ""
)
