package com.dalsalor.yiyuan.utils

import android.content.Context
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.LoginHelper

/**
 * The signed-in user as the screens ask about it: signed in (a token), the user and its ids,
 * real-name verified, phone bound. checkLogin opens the sign-in screen when there is no token.
 */
object AppUtils {

    /** Changes whenever the user signs in, out or as someone else. */
    val userState: String
        get() = if (isLogin()) "login:" + getUserId() else "guest"

    @JvmStatic
    fun isLogin(): Boolean = LoginHelper.isTokenValid()

    @JvmStatic
    fun isLogin(context: Context?): Boolean = isLogin()

    /** Signed in, or else the sign-in screen opens and false comes back. */
    @JvmStatic
    fun checkLogin(context: Context?): Boolean {
        if (context == null) return isLogin()
        return LoginHelper.checkLoginOrPrompt(context, false)
    }

    @JvmStatic
    fun getLoginData(): LoginData? = UserManager.getInstance().loginData

    @JvmStatic
    fun getUserData(): UserData? = UserManager.getInstance().userData

    @JvmStatic
    fun getCurrentUser(): UserData? = if (isLogin()) getUserData() else null

    @JvmStatic
    fun getUserId(): String = LoginHelper.getUserId()

    @JvmStatic
    fun isRealName(): Boolean = LoginHelper.isAuthenticated()

    @JvmStatic
    fun isRealNameVerified(): Boolean = isRealName()

    @JvmStatic
    fun isBindPhone(): Boolean = LoginHelper.isPhoneBound()

    @JvmStatic
    fun isPhoneBound(): Boolean = isBindPhone()
}
