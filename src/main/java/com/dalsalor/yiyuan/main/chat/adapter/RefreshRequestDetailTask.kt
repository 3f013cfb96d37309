package com.dalsalor.yiyuan.main.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.chat.helper.NimBusinessMsg
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.Pair

/**
 * Requests the business info of the target messages and hands it to NotifyMessageManager
 * together with the given range, the header count and the adapter's messages.
 */
suspend fun refreshRequestDetailTask(
    tid: String,
    targetMessages: MutableList<IMMessage>,
    range: Pair<Int, Int>,
    adapter: MessageAdapter,
    rv: RecyclerView
) {
    val nimBusinessMsg = NimBusinessMsg()
    val nimMsgBusinessParams = nimBusinessMsg.buildRequestParams(tid, targetMessages)
    val nimMsgBusinessInfo = nimBusinessMsg.getNimMsgBusinessInfo(nimMsgBusinessParams)
    // The header count is passed with the range, and the fetched info is applied against all of
    // adapter.messages, not only targetMessages.
    NotifyMessageManager.getInstance().updateVisibleRange(
        range.first, range.second, adapter.getHeaderCount(),
        adapter.getMessages(), nimMsgBusinessInfo, rv
    )
}
