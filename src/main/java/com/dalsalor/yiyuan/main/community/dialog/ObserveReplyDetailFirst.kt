/*
 * Deletes each reply bean the flow emits through the view model, then reloads the nested replies
 * under replyHeaderBean.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun CommunityReplyDetailDialog.observeReplyDetailFirst(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>
) {
    owner.lifecycle.repeatOnLifecycle(state) {
        // collectLatest cancels an unfinished delete-and-reload when a newer bean is emitted.
        flow.collectLatest {
            viewModel.deleteReplyBean(it)
            viewModel.getCommentReplyNestItem(replyHeaderBean)
        }
    }
}
