/*
 * Sends a highlighted copy of the reply to the view model, waits three seconds, then sends an
 * unhighlighted copy, suspending the caller throughout.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.delay

internal suspend fun CommunityReplyDetailDialog.highlightCommentAfterDelay(
    communityBeanPaging: CommunityBeanPaging
) {
    viewModel.pointToCommentCallback(communityBeanPaging.replyBean.copy(highlightBg = true))
    // If the calling coroutine is cancelled during this delay, the reset below never runs.
    delay(3000L)
    viewModel.pointToCommentCallback(communityBeanPaging.replyBean.copy(highlightBg = false))
}
