/*
 * Wraps a required reply with an optional manager bean and an insert type that defaults to -1.
 */
package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

data class CommunityBeanPaging(
    val replyBean: CommunityDetailReplyBean,
    val managerBean: CommunityManagerBean? = null,
    val pagingInsertModelType: Int = -1,
)
