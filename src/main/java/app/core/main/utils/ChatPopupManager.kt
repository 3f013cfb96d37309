package app.core.main.utils

import android.widget.PopupWindow

/** The one popup a chat screen shows at a time (message actions and the like). */
class ChatPopupManager private constructor() {

    private var popup: PopupWindow? = null

    fun show(popup: PopupWindow) {
        dismiss()
        this.popup = popup
    }

    fun dismiss() {
        popup?.takeIf { it.isShowing }?.dismiss()
        popup = null
    }

    companion object {
        private val sInstance by lazy { ChatPopupManager() }

        @JvmStatic
        fun getInstance(): ChatPopupManager = sInstance
    }
}
