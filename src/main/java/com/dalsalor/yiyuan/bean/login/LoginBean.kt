package com.dalsalor.yiyuan.bean.login

data class LoginBean(
    var code: Int = 0,
    var data: LoginData = LoginData(),
    var message: String = ""
)
