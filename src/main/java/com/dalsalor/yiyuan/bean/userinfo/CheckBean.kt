package com.dalsalor.yiyuan.bean.userinfo

data class CheckBean(
    var code: String = "",
    var verification: String = "",
    var message: String = ""
)
