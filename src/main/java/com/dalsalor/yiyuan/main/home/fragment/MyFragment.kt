package com.dalsalor.yiyuan.main.home.fragment

import android.app.Activity
import android.content.Intent
import tsch.stech.qtech.util.LoginHelper

/**
 * The older Mine tab; what is left of it is its way into the money card (省钱卡) page, from the
 * Mine options, the H5 bridge and the money-card teaser.
 */
class MyFragment {

    companion object {
        private const val MONEY_CARD_SCREEN = "com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity"

        /** Opens the money card page once the user is signed in (else the sign-in page opens). */
        @JvmStatic
        fun openMoneyCard(activity: Activity) {
            if (LoginHelper.requireLogin(activity)) {
                activity.startActivity(Intent().setClassName(activity, MONEY_CARD_SCREEN))
            }
        }

        @JvmStatic
        fun showMoneyCard(activity: Activity) = openMoneyCard(activity)

        @JvmStatic
        fun jump(activity: Activity) = openMoneyCard(activity)
    }
}
