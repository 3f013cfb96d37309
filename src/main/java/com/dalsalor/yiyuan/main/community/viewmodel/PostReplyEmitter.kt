/*
 * Passes a comment result to the optional callback, then emits the detail bean on _detailFlow,
 * unless the result is marked failed.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean

suspend fun CommunityMessageViewModel.emitPostReply(model: BaseDataModel<CommentIdBean>,
                                                    block: ((BaseDataModel<CommentIdBean>) -> Unit)?,
                                                    bean: CommunityDetailBean) {
    // The callback sees failed results too.
    block?.invoke(model)
    if (model.isFail) {
        return
    }
    _detailFlow.emit(bean)
}
