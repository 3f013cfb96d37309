/*
 * When LoginHelper.requireLogin is true, shows the gift and closes newUserTaskDialog; otherwise
 * the amount is handed to observeLoginStatus.
 */
package com.dalsalor.yiyuan.main.game.activity

import tsch.stech.qtech.util.LoginHelper

/**
 * 显示新手礼包
 *
 */
internal class ShowNewUserGiftAction(private val activity: GameInfoActivity, private val money: Long) : () -> Unit {
    override fun invoke() {
        if (LoginHelper.requireLogin(activity)) {
            activity.showNewUserGift(money)
            // Throws if newUserTaskDialog is still null.
            activity.newUserTaskDialog!!.dismiss()
        } else {
            activity.observeLoginStatus(money)
        }
    }
}
