/*
 * Opens a community web page in WebActivity for the selected top community and reports the jump.
 * The URL is built by UrlConstants from the community's circleId, the top config's community type
 * and its communityId. Nothing happens after the debounce if no top community is selected.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.main.web.WebActivity
import app.base.feature.chat.ui.helper.CommunityReporter
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.qtech.if_.UrlConstants

/**
 * 跳转网页
 */
class WebJumpClickListener(
    private val clickedView: View,
    private val clickIntervalMs: Long,
    private val fragment: CommunityForumFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getClickTime() > clickIntervalMs || clickedView is Checkable) {
            clickedView.setClickTime(currentTime)

            // Inside run, circleId and communityId resolve to the selected community's properties.
            fragment.selectedTopCommunity?.run {
                WebActivity.jump(
                    fragment.requireActivity(),
                    UrlConstants.buildCommunityUrl(
                        circleId,
                        fragment.communityTopConfig?.communityType ?: 0,
                        communityId
                    )
                )
                // The page opens even when swapComment is null; only the report is skipped.
                fragment.swapComment?.let { CommunityReporter.reportWebJump(it) }
            }
        }
    }
}
