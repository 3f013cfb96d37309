/*
 * Holds the tokens and account list of a login answer.
 */
package com.dalsalor.yiyuan.bean.login

data class LoginData(
    var token: String = "",
    var yyToken: String = "",
    var agent: String = "",
    var isRegiest: Int = 0,
    var userListData: ArrayList<UserAccountData> = arrayListOf(),
    var bdToken: String = "",
    var type: Int = 0
) : java.io.Serializable {
    /**
     * Both this class and its account rows are Serializable, so they can be written as Java
     * objects.
     */
    data class UserAccountData(
        var userid: String = ""
    ) : java.io.Serializable
}
