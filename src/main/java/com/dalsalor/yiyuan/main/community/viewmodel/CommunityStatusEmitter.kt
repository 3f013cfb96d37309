/*
 * Emits the paging bean and its status bean together as one pair on _pagingStatusFlow, with no
 * checks.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean

suspend fun CommunityMessageViewModel.emitCommunityStatus(
    bean: CommunityBeanPaging,
    statusBean: CommunityStatusBean
) {
    _pagingStatusFlow.emit(Pair(bean,statusBean))
}
