package app.module.core.chat.view.message.operation

import com.netease.nimlib.sdk.msg.model.IMMessage

/** The operation a message carries in its remote extension (shown as the message's action), null when none. */
class MessageOperationHelper private constructor() {

    fun getOperation(message: IMMessage): Any? = message.remoteExtension?.get("operation")

    companion object {
        @JvmStatic
        val instance: MessageOperationHelper by lazy { MessageOperationHelper() }
    }
}
