package lib.core.ui.text

import android.view.View
import android.widget.TextView

/**
 * Text helpers for game names.
 */
object TextStyleHelper {

    /** Shows a game name's suffix (e.g. a server or version tag), hidden when there is none. */
    @JvmStatic
    fun bindNameSuffix(view: TextView, suffix: String?) {
        view.text = suffix ?: ""
        view.visibility = if (suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
