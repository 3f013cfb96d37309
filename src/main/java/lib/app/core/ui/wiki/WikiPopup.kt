package lib.app.core.ui.wiki

/** The chat room side of the wiki float: told when the float shows and when it closes. */
interface WikiPopup {
    fun show()
    fun close()
}
