/*
 * True when bean's articleId differs from the articleId of the reply already held in paging.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

private fun isOtherReply(paging: CommunityBeanPaging, bean: CommunityDetailReplyBean): Boolean {
    return paging.replyBean.articleId != bean.articleId
}
