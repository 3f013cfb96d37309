package com.dalsalor.yiyuan.bean.tryPlay

/** user/getsdklogintoken: the game SDK login token a cloud try-play session logs in with. */
data class SdkLoginTokenBean(
    var token: String = ""
)
