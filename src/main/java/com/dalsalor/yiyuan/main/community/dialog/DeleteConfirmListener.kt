/*
 * Handles the answer from a delete confirmation: the choice is tracked either way, and only a true
 * answer asks the view model to delete the paging item's reply.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class DeleteConfirmListener(
    private val dialog: CommunityReplyDetailDialog,
    private val bean: CommunityBeanPaging,
): (Boolean) -> Unit {
    override fun invoke(user: Boolean) {
        CommunityDetailGioHelper.trackDeleteConfirm(user)
        if (user) {
            dialog.messageViewModel.communityDelByReplyBean(bean.replyBean)
        }
    }
}
