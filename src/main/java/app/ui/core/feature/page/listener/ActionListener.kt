package app.ui.core.feature.page.listener

/** Receives a page's button clicks; [action] tells which button was pressed. */
fun interface ActionListener {
    fun onClick(action: Int)
}
