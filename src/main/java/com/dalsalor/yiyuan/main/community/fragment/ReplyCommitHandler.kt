/*
 * Commit callback for the comment dialog that passes the commit, the post and the reply being
 * answered to the fragment's message view model, then records the outcome for analytics.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

class ReplyCommitHandler(
    private val fragment: CommunityDetailFragment,
    private val detailBean: CommunityDetailBean,
    private val replyBean: CommunityDetailReplyBean,
): ((CommentDialog.CommitBean) -> Unit) {
    override fun invoke(commit: CommentDialog.CommitBean) {
        // Tracking sits in the response callback, so it runs only when the view model calls back,
        // and it records baseResponse.isSuccess.
        fragment.messageViewModel.communityByReplyBean(detailBean, replyBean, commit) { baseResponse ->
            CommunityDetailGioHelper.trackReplyResult(commit,
                replyBean, 0, baseResponse.isSuccess)
        }
    }
}
