/*
 * Handles taps on the chat-entry view of the game info screen. After a time-based debounce, it
 * reads the bound game and opens the chat entry for that game's id with the game-info source type.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

internal class ChatEnterClickListener(
    private val target: View,
    private val fastInterval: Long,
    private val binding: FragmentGameInfoBinding,
    private val fragment: GameInfoFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val nowTime = System.currentTimeMillis()
        // Debounce: the tap proceeds only when more than fastInterval ms have passed since the
        // last recorded click, or when the target is Checkable. For example, with an interval of
        // 500, a last click at 1000 and now at 1400, the gap is 400, so the tap is dropped.
        if (nowTime - target.getClickTime() > fastInterval || (target is Checkable)) {
            target.setClickTime(nowTime)
            (target as RelativeLayout).run {
                // With no game bound, the tap ends here, but its time is already recorded, so it
                // still starts a new debounce window.
                val game = binding.gameInfo ?: return
                val gameId = game.gameId
                NimEnterHelper.jumpEnter(
                    fragment.requireActivity(),
                    JumpEnterBean.create(gameId, 1, 1, NimEnterSourceType.GAME_INFO)
                )
            }
        }
    }
}
