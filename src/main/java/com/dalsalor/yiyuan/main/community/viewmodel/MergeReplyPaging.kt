/*
 * Chooses a placeholder first item for the reply list from which of two pagings are null.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

/**
 * 添加默认的 第一条
 */
private fun mergeReplyPaging(paging: CommunityBeanPaging?, otherPaging: CommunityBeanPaging?): CommunityBeanPaging? {
    return when  {
        paging == null && otherPaging == null -> {
            // Both null: an empty reply, no manager, third argument 1.
            CommunityBeanPaging(CommunityDetailReplyBean(), null, 1)
        }
        paging == null -> {
            // Only paging null: the same placeholder, but with third argument 2.
            CommunityBeanPaging(CommunityDetailReplyBean(), null, 2)
        }
        else -> {
            // Whenever paging is present, no placeholder is made, whatever otherPaging holds.
            null
        }
    }
}
