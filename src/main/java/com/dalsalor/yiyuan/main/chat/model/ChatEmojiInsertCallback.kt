/*
 * Forwards each emoji chosen in the picker to ChartInputModel.onEmojiClick and adds no logic of
 * its own.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

class ChatEmojiInsertCallback(private val model: ChartInputModel) : (OnLineEmojiDetailBean) -> Unit {
    override fun invoke(emoji: OnLineEmojiDetailBean) {
        model.onEmojiClick(emoji)
    }
}
