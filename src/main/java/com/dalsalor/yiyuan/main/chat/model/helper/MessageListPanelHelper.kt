/*
 * Keeps a shared list of MessageListener objects: updateListener adds or removes one, and
 * notifyMessage calls onMessage on each, in registration order, with the session id.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

class MessageListPanelHelper {

    private val listeners = mutableListOf<MessageListener>()

    fun updateListener (
        o: MessageListener,
        add: Boolean
    ) {
        if (add) listeners.add(o) else listeners.remove(o)
    }

    fun notifyMessage (sessionId: String?) {
        listeners.forEach {
            it.onMessage(sessionId)
        }
    }

    interface MessageListener {
        fun onMessage (sessionId: String?)
    }

    companion object {
        val INSTANCE: MessageListPanelHelper by lazy { MessageListPanelHelper() }
    }
}
