/*
 * Opens the gift-welfare dialog from a text view tap. After a debounce, it reuses a visible dialog
 * or builds a fresh one from the fragment's gift list and game info, shows it, and reports one of
 * two events.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.main.game.dialog.GiftWelfareDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

internal class GiftDialogClickListener(
    private val target: View,
    private val fastInterval: Long,
    private val fragment: GameInfoFragment,
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.getClickTime() > fastInterval || (target is Checkable)) {
            target.setClickTime(nowTime)
            (target as TextView).run {
                // 显示对话框
                if (fragment.giftWelfareDialog == null || fragment.giftWelfareDialog?.isShowing == false) {
                    // A dialog that is absent or hidden is rebuilt, so a reopened dialog picks up
                    // the current giftList and gameInfo; its callback closes it through
                    // fragment.giftWelfareDialog.
                    fragment.giftWelfareDialog = GiftWelfareDialog(
                        fragment.requireContext(),
                        fragment.giftList,
                        fragment.gameInfo,
                        Gift648ClickCallback(fragment)
                    )
                }
                if (fragment.giftWelfareDialog?.isShowing == false) {
                    fragment.giftWelfareDialog?.also {
                        it.show()
                        VdsAgent.showDialog(it)
                    }
                }
                // noClaimable selects the use event over the receive event, and the event is
                // reported even when the dialog was already showing.
                if (fragment.noClaimable) {
                    EventReporter.track648UsedClick(fragment.gameId, fragment.gameName)
                } else {
                    EventReporter.trackDouble648ReceiveClick(fragment.gameId, fragment.gameName)
                }
            }
        }
    }
}
