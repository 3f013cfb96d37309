/*
 * Toggles whether the user follows the selected top community. After the debounce and a login
 * check, it reads the current state from tvFollow's selected flag. It asks chatVm to set the
 * opposite state, then logs one of two CommunityReporter events.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import app.base.feature.chat.ui.helper.CommunityReporter
import tsch.stech.qtech.util.LoginHelper
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * 是否关注群聊的点击
 */
class FollowClickListener(
    private val clickedView: View,
    private val clickIntervalMs: Long,
    private val fragment: CommunityForumFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getClickTime() > clickIntervalMs || clickedView is Checkable) {
            clickedView.setClickTime(currentTime)

            if (!LoginHelper.requireLogin(fragment.requireActivity())) return

            fragment.selectedTopCommunity?.let {
                // The selected flag is the only source of the current state; this listener does
                // not change it itself.
                val follow = fragment.binding.tvFollow.isSelected
                fragment.chatVm.focusCommunity(it.communityId, it.gameId, !follow)
                // The branch uses the state before the tap: not following reports
                // reportCommentExit, and following reports reportGroupEnter.
                if (!follow) {
                    CommunityReporter.reportCommentExit(
                        fragment.swapComment
                    )
                } else {
                    CommunityReporter.reportGroupEnter(fragment.swapComment)
                }
            }
        }
    }
}
