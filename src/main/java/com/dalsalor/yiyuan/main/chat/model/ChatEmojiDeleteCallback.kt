/*
 * Sends a KEYCODE_DEL key-down event to the message input, which deletes there as a delete key
 * would, then reports the delete-icon click with both account ids.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.KeyEvent
import tsch.stech.sq.analytics.EventReporter

class ChatEmojiDeleteCallback(private val model: ChartInputModel) : () -> Unit {
    override fun invoke() {
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        model.nimChartInputBarBinding.messageInput.dispatchKeyEvent(event)
        EventReporter.reportImDeleteIconClick(model.ownAccountId, model.partnerAccountId)
    }
}
