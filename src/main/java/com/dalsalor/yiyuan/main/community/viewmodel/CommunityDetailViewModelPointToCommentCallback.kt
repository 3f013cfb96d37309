/*
 * Swaps a paging item's reply for the new one when both share an article ID.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

/**
 * pointToCommentCallback 逻辑：文章 ID 相同时替换为新的回复数据
 */
internal fun CommunityDetailViewModel.pointToCommentPaging(
    paging: CommunityBeanPaging,
    bean: CommunityDetailReplyBean
): CommunityBeanPaging {
    // Matching IDs yield a copy with the other fields kept; differing IDs return paging itself,
    // not a copy.
    return if (paging.replyBean.articleId == bean.articleId) paging.copy(replyBean = bean) else paging
}
