/*
 * Scrolls the message list to its last item, then scrolls again every 300 ms while the list can
 * still move down, so items laid out late are also reached.
 */
package com.dalsalor.yiyuan.main.chat.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

internal suspend fun ChartReceiverModel.scrollToBottomLoop(manager: RecyclerView.LayoutManager) {
    (manager as LinearLayoutManager).apply {
        scrollToPositionWithOffset(messageAdapter.itemCount - 1, Int.MIN_VALUE)
        delay(300)

        // 列表还能向下滚动时继续滚到底部
        while (getMessageListView().canScrollVertically(1)) {
            scrollToPosition(messageAdapter.itemCount - 1)
            delay(300)
        }
    }
}
