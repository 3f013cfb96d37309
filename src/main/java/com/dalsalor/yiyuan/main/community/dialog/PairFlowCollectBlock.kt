/*
 * Collects a flow of pairs and hands each value to a new PairCollector, which reloads the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class PairFlowCollectBlock(
    private val flow: Flow<Pair<*, *>>,
    private val dialog: CommunityReplyDetailDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With collectLatest, a newer pair cancels any reload still running for the previous one.
        flow.collectLatest {
            PairCollector(dialog).invoke(it)
        }
    }
}
