/*
 * Attaches a manager to a reply paging item; when bean is null the result's managerBean is null.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

private fun bindCommunityManager(paging: CommunityBeanPaging, bean: CommunityManagerBean?): CommunityBeanPaging {
    return paging.copy(managerBean = bean?.copy())
}
