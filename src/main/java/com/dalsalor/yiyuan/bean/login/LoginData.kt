package com.dalsalor.yiyuan.bean.login

data class LoginData(
    var token: String = "",
    var yyToken: String = "",
    var agent: String = "",
    var isRegiest: Boolean = false,
    var userListData: List<Any> = emptyList(),
    var bdToken: String = ""
) {
    class UserAccountData
}
