/*
 * Acts as the completion callback for posting a comment and passes the result to
 * CommunityDetailGioHelper.publishComment.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

class HeadPostCommentCallback(private val commitBean: CommentDialog.CommitBean, private val dialog: CommunityReplyDetailDialog) : Function1<BaseDataModel<CommentIdBean>, Unit> {
    override fun invoke(it: BaseDataModel<CommentIdBean>) {
        // Reads replyHeaderBean when it is called, so it reports the header the dialog most
        // recently collected.
        CommunityDetailGioHelper.publishComment(commitBean, dialog.replyHeaderBean, 1, it.isSuccess)
    }
}
