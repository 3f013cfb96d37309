package com.dalsalor.yiyuan.bean.login

/**
 * A login, registration or account-binding answer: code 0 = signed in (data holds the tokens),
 * 1005 = the account must be bound first.
 */
data class LoginBean(
    var code: Int = 0,
    var data: LoginData = LoginData(),
    var message: String = ""
)
