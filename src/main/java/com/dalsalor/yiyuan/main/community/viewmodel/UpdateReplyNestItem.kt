/*
 * Swaps in newData as the row's reply when the article ids match; rows without a reply, or for
 * another article, come back unchanged.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

private suspend fun CommunityBeanPaging.updateReplyNestItem(newData: CommunityDetailReplyBean): CommunityBeanPaging {

    val replyBean = replyBean ?: return this

    return if (replyBean.articleId == newData.articleId) {

        // The copy keeps the row's other fields.
        copy(
            replyBean = newData
        )

    } else this
}
