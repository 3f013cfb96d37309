package lib.app.core.ui.wiki

/** A tap on one of the wiki float's entries. */
interface WikiActionListener {
    fun onAction()
}
