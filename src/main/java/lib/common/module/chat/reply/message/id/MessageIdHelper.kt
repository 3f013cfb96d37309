package lib.common.module.chat.reply.message.id

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The id a message's emoji replies are stored and fetched under (the message uuid, as
 * NimEmojiReplyManager.refreshEmojiReplyMessageByRemote is called with).
 */
object MessageIdHelper {
    @JvmStatic
    fun getDisplayName(message: IMMessage): String = message.uuid ?: ""
}
