package app.core.main.ui.widget.title

/** A page that tells a title bar how far it is scrolled: 0 at the top, 1 past the header. */
interface VerticalScrollProgressProvider {
    fun getVerticalScrollProgress(): Float
}
