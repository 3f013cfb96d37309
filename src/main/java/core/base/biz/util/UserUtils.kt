package core.base.biz.util

import android.content.Context
import com.dalsalor.yiyuan.utils.AppUtils
import tsch.stech.qtech.util.LoginHelper

/** The signed-in user as the chat room asks about it. */
object UserUtils {

    fun isLogin(): Boolean = AppUtils.isLogin()

    /** Signed in, or else the sign-in screen opens and false comes back. */
    fun checkLogin(context: Context?): Boolean = AppUtils.checkLogin(context)

    fun getUserId(): String = AppUtils.getUserId()

    fun isBindPhone(): Boolean = AppUtils.isBindPhone()

    fun isEmulator(context: Context): Boolean = LoginHelper.isRunningOnEmulator(context)

    fun jumpToLogin(context: Context) = LoginHelper.jumpToPhoneAuth(context, false)
}
