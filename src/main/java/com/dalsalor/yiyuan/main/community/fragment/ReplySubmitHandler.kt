/*
 * Commit callback for the comment dialog that forwards the commit, the post and the target reply
 * to the fragment's message view model.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog

class ReplySubmitHandler(
    private val fragment: CommunityDetailFragment,
    private val detailBean: CommunityDetailBean,
    private val replyBean: CommunityDetailReplyBean,
) : ((CommentDialog.CommitBean) -> Unit) {
    override fun invoke(commit: CommentDialog.CommitBean) {
        // Unlike ReplyCommitHandler, no response callback is passed, so no result is tracked here.
        fragment.messageViewModel.communityByReplyBean(detailBean, replyBean, commit)
    }
}
