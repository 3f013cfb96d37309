package app.core.common.ui.detail.adapter.listener

/** Takes the clicks of a game comment reply row as action codes. */
fun interface ReplyClickListener {
    fun onClick(action: Int)
}
