/*
 * Hands each manager event from the flow to collectManager, which reloads the reply pages.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun CommunityReplyDetailDialog.observeManager(flow: Flow<CommunityManagerBean>) {
    flow.collectLatest(this::collectManager)
}
