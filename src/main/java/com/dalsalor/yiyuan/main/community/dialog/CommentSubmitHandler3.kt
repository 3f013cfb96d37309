/*
 * Turns a comment submission into a floor-reply request through the dialog's view model, which
 * reports the outcome to ReplyTrackingCallback3.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog

internal class CommentSubmitHandler3(
    private val dialog: CommunityReplyDetailDialog,
    private val bean: CommunityDetailReplyBean,
): (CommentDialog.CommitBean) -> Unit {
    override fun invoke(commitBean: CommentDialog.CommitBean) {
        // The dialog's detailBean and replyHeaderBean are read at submit time, not when the
        // handler is built.
        dialog.messageViewModel.communityByFloorReplyBean(
            dialog.detailBean,
            dialog.replyHeaderBean,
            bean,
            commitBean,
            ReplyTrackingCallback3(commitBean, bean),
        )
    }
}
