/*
 * Waits until the message list has an adapter and pauses briefly. Then, on the main thread, it
 * asks the message adapter to refresh request details for the chat target with the codes 11 and
 * 12, and to report the visible messages.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import common.core.view.recycler.util.RecyclerViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EnterRoomRefreshItemTask(private val fragment: ChatRoomFragment) {
    suspend fun run() {
        var waitHasAdapter = fragment.mBinding.messageListView.adapter
        // 列表尚未设置适配器时，等待其设置完成
        if (waitHasAdapter == null) {
            waitHasAdapter = RecyclerViewHelper.awaitAdapter(fragment.mBinding.messageListView)
        }
        // The half-second pause counts from when an adapter is available, not from when the task
        // starts.
        delay(500L)
        // The adapter calls touch the RecyclerView, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            (waitHasAdapter as MessageAdapter).refreshRequestDetail(
                    fragment.getChatTarget(),
                    fragment.mBinding.messageListView, listOf(
                    11, 12
            ))
            (waitHasAdapter as MessageAdapter).reportVisibleMessages()
        }
    }
}
