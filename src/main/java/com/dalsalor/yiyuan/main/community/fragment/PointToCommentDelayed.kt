/*
 * Briefly highlights the reply being jumped to. The view model receives a copy of the reply with
 * highlightBg true, and after 3000 ms a copy with it false.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.delay

/**
 * 定位到评论时高亮，3000ms后取消高亮
 */
suspend fun CommunityDetailFragment.pointToCommentDelayed(
    communityBeanPaging: CommunityBeanPaging,
    info: CommentJumpInfo
) {
    viewModel.pointToCommentCallback(communityBeanPaging.replyBean.copy(highlightBg = true))
    val commentId = info.commentIdSecond
    // The reply detail dialog opens only for a positive second comment id with type 1.
    if (commentId > 0 && info.type == 1) {
        showReplyDetailDialog(communityBeanPaging.replyBean, false, commentId.toLong())
    }

    delay(3000)
    viewModel.pointToCommentCallback(communityBeanPaging.replyBean.copy(highlightBg = false))
}
