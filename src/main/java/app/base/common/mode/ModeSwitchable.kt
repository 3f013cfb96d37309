package app.base.common.mode

/** A page whose scroll switches its host between the light and the dark title mode. */
interface ModeSwitchable {
    fun setDelegate(delegate: ModeDelegate)

    fun interface ModeDelegate {
        /** [dark] true once the page has scrolled past its header. */
        fun changeMode(dark: Boolean)
    }
}
