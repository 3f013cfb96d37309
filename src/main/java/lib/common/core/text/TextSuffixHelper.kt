package lib.common.core.text

import android.view.View
import android.widget.TextView

/** A game name's suffix label: shown with its text, or hidden when there is none. */
object TextSuffixHelper {
    @JvmStatic
    fun setSuffix(view: TextView, suffix: String?) {
        view.text = suffix.orEmpty()
        view.visibility = if (suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
