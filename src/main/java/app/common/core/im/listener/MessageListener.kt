/*
 * Callback contract that receives batches of incoming NIM messages and recent-contact updates as
 * lists.
 */
package app.common.core.im.listener

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

interface MessageListener {
    fun onMessagesReceived(messages: List<IMMessage>)
    fun onRecentContactsReceived(messages: List<RecentContact>)
}
