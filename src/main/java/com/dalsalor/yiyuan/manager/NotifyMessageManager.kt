package com.dalsalor.yiyuan.manager

import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Refreshes the chat list rows in a visible range whose messages changed elsewhere (revoked).
 * Ranges are adapter positions; headerSize turns one into an index of messages.
 */
class NotifyMessageManager private constructor() {

    fun refreshRevoked(
        start: Int, end: Int, headerSize: Int, messages: List<IMMessage>,
        recyclerView: RecyclerView, revokedIds: List<String>
    ) {
        val adapter = recyclerView.adapter ?: return
        for (position in start..end) {
            val index = position - headerSize
            if (index < 0 || index >= messages.size) continue
            if (messages[index].uuid in revokedIds) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    companion object {
        private val instance by lazy { NotifyMessageManager() }

        @JvmStatic
        fun getInstance(): NotifyMessageManager = instance
    }
}
