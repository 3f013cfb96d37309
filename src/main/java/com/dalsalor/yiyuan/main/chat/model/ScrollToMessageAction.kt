/*
 * Scrolls the list to a message, calls waitViewLayoutInflate, then makes that message's item
 * shine.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.netease.nimlib.sdk.msg.model.IMMessage

internal class ScrollToMessageAction(private val model: ChartReceiverModel, private val chatMessage: IMMessage) {
    suspend operator fun invoke() {
        // Scrolls to the index plus one but highlights the plain index; a message not in the list
        // gives -1 and scrolls to position 0.
        model.getMessageListView().smoothScrollToPosition(model.getMessageItemsFor().indexOf(chatMessage) + 1)
        with(BaseExpandFun) { model.getMessageListView().waitViewLayoutInflate() }
        model.messageAdapter.shineItem(model.getMessageListView(), model.getMessageItemsFor().indexOf(chatMessage), 1)
    }
}
