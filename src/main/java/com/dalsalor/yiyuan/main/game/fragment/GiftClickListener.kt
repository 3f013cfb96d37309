/*
 * Handles taps on the gift entry of the game info screen. After a debounce, it reports the click
 * with the gift count and, unless the game has no gifts, asks the fragment to open the gift page.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

internal class GiftClickListener(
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
            target.setClickTime(nowTime)
            (target as ConstraintLayout).run {
                binding.gameInfo?.also {
                    EventReporter.reportGiftButtonClick(it.gameName, fragment.gameId, it.giftCount)
                    // Returning here skips onGiftJumpClick when the gift count is empty; with no
                    // game info bound, the jump still happens.
                    if (it.emptyGiftCount()) {
                        return
                    }
                }
                fragment.onGiftJumpClick()
            }
        }
    }
}
