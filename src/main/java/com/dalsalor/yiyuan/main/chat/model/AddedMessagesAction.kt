/*
 * Wraps a list of newly added messages and, when invoked, hands them with the model's message
 * adapter to ReceiverUtil to be appended.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage

import java.util.ArrayList

internal class AddedMessagesAction(
    private val addedListItems: ArrayList<IMMessage>,
    private val model: ChartReceiverModel,
) {
    suspend operator fun invoke() {
        ReceiverUtil.getInstance().appendToAdapter(addedListItems, model.messageAdapter)
    }
}
