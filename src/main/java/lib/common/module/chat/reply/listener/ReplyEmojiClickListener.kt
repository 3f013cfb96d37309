package lib.common.module.chat.reply.listener

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

/** Clicks on the emoji-reply strip under a chat message. */
interface ReplyEmojiClickListener {
    fun clickEmoji(item: ReplyOfMessageList)
    fun clickReply()
    fun longClick()
    fun clickFold()
}
