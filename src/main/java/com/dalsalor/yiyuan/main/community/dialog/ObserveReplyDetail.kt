/*
 * Hands each reply detail from the flow to collectReplyDetail, which stores it and rebinds the
 * header views.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun CommunityReplyDetailDialog.observeReplyDetail(flow: Flow<CommunityDetailReplyBean>) {
    flow.collectLatest(this::collectReplyDetail)
}
