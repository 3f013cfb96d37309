/*
 * Hands each paging-status pair from the flow to collectPagingStatus.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Stays suspended for as long as the flow keeps emitting.
 */
suspend fun CommunityReplyDetailDialog.observePagingStatus(flow: Flow<Pair<CommunityBeanPaging, CommunityStatusBean>>) {
    flow.collectLatest(this::collectPagingStatus)
}
