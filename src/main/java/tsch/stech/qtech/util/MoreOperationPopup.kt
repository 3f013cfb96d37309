package tsch.stech.qtech.util

import android.view.Gravity
import android.view.View
import app.core.main.utils.ChatPopupManager
import app.shared.core.ui.chat.message.MessageActionCallback
import app.shared.core.ui.chat.message.operation.MoreOperationHelper
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.main.chat.view.ReplyEmojiView

/**
 * Shows a message's long-press popup (ReplyEmojiView: its emoji replies and actions) at the
 * pressed bubble: below it, or above it where the screen has no room for it below, its pointer at
 * the bubble; a received message's popup starts at the bubble's left, one's own ends at its right.
 * It is the chat screen's one popup (ChatPopupManager), which a scroll of the list closes.
 */
class MoreOperationPopup private constructor() {

    fun show(bean: MoreOperationBean, postBean: PostReplyEmojiBean, anchor: View, received: Boolean, click: MessageActionCallback) {
        val popup = ReplyEmojiView(anchor.context)
        popup.show(bean, postBean, click)
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val root = anchor.rootView
        val above = at[1] + anchor.height + popup.height > root.height
        popup.updateEmojiLayout(above, received, anchor)
        val x = if (received) at[0] else at[0] + anchor.width - popup.width
        val y = if (above) at[1] - popup.height else at[1] + anchor.height
        ChatPopupManager.getInstance().show(popup)
        MoreOperationHelper.popupWindow = popup
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x.coerceIn(0, maxOf(0, root.width - popup.width)), maxOf(0, y))
        // the pointer's place is measured from the card's width, known once it is laid out
        popup.contentView.post { popup.updateEmojiLayout(above, received, anchor) }
    }

    companion object {
        private val INSTANCE by lazy { MoreOperationPopup() }

        @JvmStatic
        fun getInstance(): MoreOperationPopup = INSTANCE
    }
}
