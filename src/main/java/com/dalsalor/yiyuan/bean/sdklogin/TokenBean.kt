package com.dalsalor.yiyuan.bean.sdklogin

data class TokenBean(
    var code: String = "",
    var data: String = ""
)
