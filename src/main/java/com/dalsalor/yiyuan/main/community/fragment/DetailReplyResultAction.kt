/*
 * Reports the outcome of posting a reply: only the result's success flag is forwarded, together
 * with the submitted comment data, to tracking.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

class DetailReplyResultAction(
    private val commit: CommentDialog.CommitBean
) : Function1<BaseDataModel<CommentIdBean?>, Unit> {

    override fun invoke(base: BaseDataModel<CommentIdBean?>) {
        //上报
        CommunityDetailGioHelper.trackDetailReply(
            commit,
            base.isSuccess
        )
    }
}
