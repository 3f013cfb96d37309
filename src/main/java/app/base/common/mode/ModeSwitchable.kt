package app.base.common.mode

/**
 * A page inside a host that switches its title bar between two looks; the page tells the host which
 * one through the delegate, and the host tells the page when it is shown or hidden.
 */
interface ModeSwitchable {
    fun setDelegate(delegate: ModeDelegate)

    fun onShown()

    fun onHidden()

    interface ModeDelegate {
        /** True for the look used once the page has scrolled under the title bar. */
        fun changeMode(scrolled: Boolean)
    }
}
