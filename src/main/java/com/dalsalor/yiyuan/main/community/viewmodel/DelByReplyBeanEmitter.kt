/*
 * Emits a reply bean on _replyFlow, the same flow that emitCommunityByReplyBean uses.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

suspend fun CommunityMessageViewModel.emitDelByReplyBean(bean: CommunityDetailReplyBean) {
    _replyFlow.emit(bean)
}
