package lib.app.core.ui.chat.room.floating

/**
 * A float shown over the chat room (wiki, red envelope, notices). NimFloatViewHelper shows one at a
 * time, higher priority first; dismiss(showNext) lets the next queued one show.
 */
interface FloatViewCallback {
    fun show()
    fun dismiss(showNext: Boolean)
    fun priority(): Int
}
