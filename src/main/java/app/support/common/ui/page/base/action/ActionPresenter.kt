package app.support.common.ui.page.base.action

/** Takes the clicks of a bound list row as action codes (0 the row itself, others its buttons). */
fun interface ActionPresenter {
    fun onClick(action: Int)
}
