package app.view.base.helper

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Keeps the screen on while a page is shown. A page built with setEnabled(false) lets the screen
 * turn off as usual.
 */
object ScreenHelper {

    class Builder(private val fragment: Fragment) {
        fun setEnabled(enabled: Boolean): Builder {
            val window = fragment.activity?.window ?: return this
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            return this
        }
    }
}
