/*
 * Applies an expand or collapse to the first itemType 1 entry and stores its folded flag under the
 * message uuid.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.ArrayList

class ReplyFoldToggle(
    private val totalList: ArrayList<ReplyOfMessageList>,
    private val adapter: MessageAdapter,
    private val message: IMMessage
) : Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        // If there is no such entry, the map stays untouched.
        val item = totalList.find { it.itemType == 1 } ?: return
        item.hasGone = !expanded
        adapter.replyFoldStates[message.uuid] = item.hasGone
    }
}
