/*
 * Opens topic search scoped to the selected top community and reports the search click. After the
 * debounce, nothing happens unless a top community is selected. No login check is made here.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity
import app.base.feature.chat.ui.helper.CommunityReporter
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

/**
 * 搜索圈子
 */
class TopicClickListener(
    private val clickedView: View,
    private val clickIntervalMs: Long,
    private val fragment: CommunityForumFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getClickTime() > clickIntervalMs || clickedView is Checkable) {
            clickedView.setClickTime(currentTime)

            fragment.selectedTopCommunity?.let {
                // communityId and gameId are turned into strings for the launch, while
                // communityName and circleId are passed as they are.
                TopicSearchActivity.start(
                    fragment.requireActivity(),
                    it.communityName,
                    "1", it.communityId.toString(), it.circleId, it.gameId.toString()
                )
                // Reports the same ids as the launch plus the current page name from
                // CommunityReporter, so search launches and reports stay aligned per community.
                EventReporter.reportCommunitySearchClick(
                    it.communityId.toString(),
                    it.circleId,
                    it.gameId.toString(),
                    CommunityReporter.getPageName()
                )
            }
        }
    }
}
