/*
 * Ties the reply-bean flow to the owner's lifecycle by running a ReplyFlowCollectBlock inside
 * yyRepeatOnLifecycle for the given state, so each emitted bean reloads the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle

import kotlinx.coroutines.flow.Flow

class ReplyObserverStarter(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<CommunityDetailReplyBean>,
    private val dialog: CommunityReplyDetailDialog
) {
    suspend operator fun invoke() {
        // A fresh ReplyFlowCollectBlock is created on each run, and it receives the block's
        // coroutine scope as its argument.
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            ReplyFlowCollectBlock(flow, dialog).invoke(this)
        }
    }
}
