package com.dalsalor.yiyuan.bean.login

data class LoginData(
    var token: String = "",
    var userListData: List<Any> = emptyList(),
    var bdToken: String = "",
    var yyToken: String = ""
) {
    class UserAccountData
}
