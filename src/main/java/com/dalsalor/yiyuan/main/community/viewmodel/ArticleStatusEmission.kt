/*
 * Emits the given reply bean on the view model's _replyFlow from a suspending context.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CommunityMessageViewModel.emitArticleStatusByReplyBean(bean: CommunityDetailReplyBean) {
    _replyFlow.emit(bean)
}
