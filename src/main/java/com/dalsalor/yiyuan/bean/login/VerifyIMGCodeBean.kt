package com.dalsalor.yiyuan.bean.login

data class VerifyIMGCodeBean(
    var code: String = "",
    var message: String = ""
)
