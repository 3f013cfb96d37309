package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo

// Copies the like state into the reply of the paging item whose article matches the given bean.
private suspend fun updatePagingReplyLikeStatus(
    paging: CommunityBeanPaging,
    bean: CommunityDetailReplyBean,
    linkBeanInfo: LinkBeanInfo
): CommunityBeanPaging {
    var newPaging = paging
    // The bean only picks the item; the new values come from linkBeanInfo.
    if (paging.replyBean.articleId == bean.articleId) {
        // Only the three like fields change; every other reply field is kept.
        val replyBean = newPaging.replyBean.copy(
            likeShowStr = linkBeanInfo.likeShowStr,
            likeShow = linkBeanInfo.likeShow.toInt(),
            type = linkBeanInfo.type
        )
        newPaging = newPaging.copy(
            replyBean = replyBean
        )
    }
    return newPaging
}
