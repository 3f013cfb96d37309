/*
 * Handles taps that open the group chat of the selected top community. A tap first passes a
 * debounce on clickedView and then a login check. It then enters the chat through NimEnterHelper,
 * hides tvNewMsg and reports the click. The report type comes from the top ViewModel's prompt
 * state. Nothing happens when no top community is selected.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.NumberParser
import app.core.common.util.ext.StringUtils2
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

/** The report branch of each ForumPromptType, by its ordinal. */
private val promptTypeOrdinals = intArrayOf(1, 2, 3)

/**
 * 群聊聊天点击
 */
class ChatEnterClickListener(
    private val clickedView: View,
    private val clickIntervalMs: Long,
    private val fragment: CommunityForumFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A click is accepted only if more than clickIntervalMs has passed since the time stamped
        // on clickedView; with an interval of 500 and a stamp of 1000, a click at 1400 is dropped.
        // Checkable views always pass.
        if (currentTime - clickedView.getClickTime() > clickIntervalMs || clickedView is Checkable) {
            // The stamp is set before the login check, so a click stopped by login still restarts
            // the interval.
            clickedView.setClickTime(currentTime)

            if (!LoginHelper.requireLogin(fragment.requireContext())) return

            fragment.selectedTopCommunity?.let {
                NimEnterHelper.enter(
                    fragment.requireContext(), JumpEnterBean.create(
                        it.tid, 0, 2,
                        NimEnterSourceType.OTHER
                    )
                )
                fragment.binding.tvNewMsg.visibility = View.GONE
                //上报有聊天区进入群聊点击
                val prompt = fragment.topVm.promptState.value
                val type =
                    when (prompt?.first?.let { first -> promptTypeOrdinals[first.ordinal] } ?: -1) {
                        1 -> 3
                        2 -> 2
                        3 -> 4
                        else -> if (StringUtils2.isEmptyString(prompt?.second)) 0 else NumberParser.parseIntOrZero(prompt?.second ?: 0)
                    }
                EventReporter.reportCommunityImClick(
                    it.communityId,
                    it.gameId,
                    it.circleId,
                    it.roomId,
                    type
                )
            }
        }
    }
}
