package app.core.common.util

/** Whether the home tab's float is shown: shown on the home tab, hidden on the others. */
class HomeFloatHelper private constructor() {
    var isShowing = false
        private set

    fun show() {
        isShowing = true
    }

    fun hide() {
        isShowing = false
    }

    companion object {
        private val helper by lazy { HomeFloatHelper() }

        @JvmStatic
        fun getInstance(): HomeFloatHelper = helper
    }
}
