/*
 * Passes a comment result to the optional callback, then emits the header reply bean on
 * _replyFlow, unless the result is marked failed.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean

suspend fun CommunityMessageViewModel.emitCommunityByReplyBean(model: BaseDataModel<CommentIdBean>,
                                                               block: ((BaseDataModel<CommentIdBean>) -> Unit)?,
                                                               replyHeaderBean: CommunityDetailReplyBean) {
    // A null block is skipped, and a non-null one runs even when the result failed.
    block?.invoke(model)
    if (model.isFail) {
        return
    }
    _replyFlow.emit(replyHeaderBean)
}
