/*
 * Collects a flow of reply beans and passes each one to a new ReplyBeanCollector, which reloads
 * the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ReplyFlowCollectBlock(
    private val flow: Flow<CommunityDetailReplyBean>,
    private val dialog: CommunityReplyDetailDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished reload when a newer bean is emitted.
        flow.collectLatest {
            ReplyBeanCollector(dialog).invoke(it)
        }
    }
}
