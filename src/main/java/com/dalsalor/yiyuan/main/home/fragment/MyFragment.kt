package com.dalsalor.yiyuan.main.home.fragment

import android.app.Activity
import android.content.Intent
import tsch.stech.qtech.util.LoginHelper

/**
 * The Mine tab's money-card (省钱卡) entrances under the tab's first name; the tab itself is
 * [MyFragment2]. H5 `jump_moneycard`, the money-card option, IM cards and the money-card fragment
 * open the money card through here.
 */
class MyFragment {
    companion object {
        /** The money-card page, named so that the entrances do not wait on that screen's build. */
        const val MONEY_CARD_ACTIVITY = "com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity"

        /** Opens the money-card page after a login, as MoneyCardMainActivity.start does. */
        @JvmStatic
        fun openMoneyCard(activity: Activity) {
            if (LoginHelper.requireLogin(activity)) {
                activity.startActivity(Intent().setClassName(activity, MONEY_CARD_ACTIVITY))
            }
        }

        @JvmStatic
        fun showMoneyCard(activity: Activity) = openMoneyCard(activity)

        @JvmStatic
        fun jump(activity: Activity) = openMoneyCard(activity)
    }
}
