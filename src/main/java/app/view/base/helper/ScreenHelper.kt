package app.view.base.helper

import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** Per-page switch of the screen-fitting feature; pages are on unless they turn it off. */
object ScreenHelper {
    private val disabled = WeakHashMap<Fragment, Boolean>()

    @JvmStatic
    fun isEnabled(fragment: Fragment): Boolean = disabled[fragment] != true

    class Builder(private val fragment: Fragment) {
        fun setEnabled(enabled: Boolean): Builder {
            if (enabled) disabled.remove(fragment) else disabled[fragment] = true
            return this
        }
    }
}
