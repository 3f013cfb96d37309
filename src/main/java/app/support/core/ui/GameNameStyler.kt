package app.support.core.ui

import android.view.View
import android.widget.TextView

/** Shows a game name's suffix (for example a server name) after the name, hidden when there is none. */
object GameNameStyler {
    @JvmStatic
    fun applySuffix(textView: TextView, suffix: String?) {
        textView.text = suffix.orEmpty()
        textView.visibility = if (suffix.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
