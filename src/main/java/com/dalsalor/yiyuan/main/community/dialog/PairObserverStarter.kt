/*
 * Ties the pair flow to the owner's lifecycle by running a PairFlowCollectBlock inside
 * yyRepeatOnLifecycle for the given state, so each value emitted by the flow reloads the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle

import kotlinx.coroutines.flow.Flow

class PairObserverStarter(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Pair<*, *>>,
    private val dialog: CommunityReplyDetailDialog
) {
    suspend operator fun invoke() {
        // A new PairFlowCollectBlock is built on each run of this block, so no collector object
        // carries over between runs.
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            PairFlowCollectBlock(flow, dialog).invoke(this)
        }
    }
}
