package com.dalsalor.yiyuan.main.home.fragment

import android.app.Activity
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity

/**
 * The Mine tab's money-card (省钱卡) entrances under the tab's first name; the tab itself is
 * [MyFragment2]. H5 `jump_moneycard`, the money-card option, IM cards and the money-card fragment
 * open the money card through here.
 */
class MyFragment {
    companion object {
        /** Opens the money-card page; MoneyCardMainActivity asks for a login first. */
        @JvmStatic
        fun openMoneyCard(activity: Activity) {
            MoneyCardMainActivity.start(activity)
        }

        @JvmStatic
        fun showMoneyCard(activity: Activity) = openMoneyCard(activity)

        @JvmStatic
        fun jump(activity: Activity) = openMoneyCard(activity)
    }
}
