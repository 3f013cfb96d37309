package com.dalsalor.yiyuan.bean.login

data class LoginData(
    var token: Boolean = false,
    var yyToken: Boolean = false,
    var agent: Boolean = false,
    var isRegiest: Boolean = false,
    var userListData: List<Any> = emptyList(),
    var bdToken: String = ""
) {
    class UserAccountData
}
