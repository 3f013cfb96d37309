/*
 * Passes a comment result to the optional callback, then emits the header and floor reply beans as
 * one pair on _rewardFlow, unless the result is marked failed.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean

suspend fun CommunityMessageViewModel.emitCommunityByFloorReplyBean(
    model: BaseDataModel<CommentIdBean>,
    block: ((BaseDataModel<CommentIdBean>) -> Unit)?,
    replyHeaderBean: CommunityDetailReplyBean,
    replyFloorBean: CommunityDetailReplyBean
) {
    // The callback runs before the failure check, so it also sees failed results.
    block?.invoke(model)
    if (model.isFail) {
        return
    }
    _rewardFlow.emit(Pair(replyHeaderBean, replyFloorBean))
}
