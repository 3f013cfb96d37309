/*
 * Deletes the given reply bean through the dialog's view model, then fetches the nested replies
 * for the dialog's header bean again.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class ReplyBeanViewModelCollector(private val dialog: CommunityReplyDetailDialog) {
    suspend operator fun invoke(bean: CommunityDetailReplyBean) {
        dialog.viewModel.deleteReplyBean(bean)
        dialog.viewModel.getCommentReplyNestItem(dialog.replyHeaderBean)
    }
}
