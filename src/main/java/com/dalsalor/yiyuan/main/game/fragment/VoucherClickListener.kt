/*
 * Handles taps on the voucher entry of the game info screen. After a debounce, it reports the
 * click and opens the game's voucher list unless the coupon count is empty.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

internal class VoucherClickListener(
    private val target: View,
    private val fastInterval: Long,
    private val binding: FragmentGameInfoBinding,
    private val fragment: GameInfoFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.getClickTime() > fastInterval || (target is Checkable)) {
            // The click time is stored before the checks below, so even a tap that ends up doing
            // nothing starts a new debounce window.
            target.setClickTime(nowTime)
            (target as ConstraintLayout).run {
                // With no game info bound, nothing is reported and no page opens.
                binding.gameInfo?.also {
                    EventReporter.reportVoucherButtonClick(it.gameName, fragment.gameId, it.giftCount)
                    if (!it.emptyCouponCount()) {
                        VoucherListActivity.jump(fragment.requireActivity(), fragment.gameId)
                    }
                }
            }
        }
    }
}
