/*
 * Receives the response to a floor-reply request and reports it to reply tracking, together with
 * the submitted comment and the reply it answered.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

internal class ReplyTrackingCallback3(
    private val commitBean: CommentDialog.CommitBean,
    private val bean: CommunityDetailReplyBean,
): (BaseDataModel<CommentIdBean>) -> Unit {
    override fun invoke(baseDataModel: BaseDataModel<CommentIdBean>) {
        // Passes a fixed 1 and the response's success flag, so failed replies are tracked too.
        CommunityDetailGioHelper.trackReply(commitBean, bean, 1, baseDataModel.isSuccess)
    }
}
