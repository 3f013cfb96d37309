/*
 * Handles taps on the edit icon for the forum's top communities. After the debounce and a login
 * check, it opens EditTopForumCommunityDialog over the fragment's forumData. When the dialog calls
 * back with top and recommended lists, a coroutine sends the top community ids to topVm. On
 * success it writes both lists into forumData and redraws the list; on failure it shows the result
 * message. The tracking event fires when the dialog is shown, not when an edit is saved.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.dialog.home.EditTopForumCommunityDialog
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

/**
 * 编辑圈子图标
 */
class EditIconClickListener(
    private val clickedView: View,
    private val clickIntervalMs: Long,
    private val fragment: CommunityForumFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getClickTime() > clickIntervalMs || clickedView is Checkable) {
            clickedView.setClickTime(currentTime)

            if (!LoginHelper.requireLogin(fragment.requireActivity())) return

            // With no forumData, neither the dialog nor the tracking event happens.
            fragment.forumData?.let {
                EditTopForumCommunityDialog(fragment.requireContext(), it) { topList, recList ->
                    //编辑顶部圈子
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // Only the top list's community ids go into the update; recList is not
                        // part of the call.
                        val editResult = fragment.topVm.updateTopCommunities(topList.map { top -> top.communityId })
                        if (editResult.isSuccess) {
                            // forumData is changed only after the update succeeds, so a failed
                            // edit leaves the shown lists as they were.
                            fragment.forumData?.topList = topList
                            fragment.forumData?.recommendList = recList
                            fragment.refreshCommunityList(fragment.forumData)
                        } else {
                            StringUtils2.showToast(editResult.message)
                        }
                    }
                }.show()
                EventReporter.trackAndLog(
                    "appBottomBar_community_edit_icon_click",
                    "APP底部栏社区-论坛页-编辑icon-点击量"
                )
            }
        }
    }
}
