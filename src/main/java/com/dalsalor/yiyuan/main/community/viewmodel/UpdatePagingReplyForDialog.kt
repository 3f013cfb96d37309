package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

// Replaces the reply of the paging item whose article matches the given bean.
private suspend fun updatePagingReplyForDialog(
    paging: CommunityBeanPaging,
    bean: CommunityDetailReplyBean
): CommunityBeanPaging {
    var newPaging = paging
    // Items with a different article come back as the same instance, so every item can be passed
    // through this.
    if (paging.replyBean.articleId == bean.articleId) {
        newPaging = paging.copy(replyBean = bean)
    }
    return newPaging
}
