package app.core.common.ext

import android.view.View
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * Sets a click listener that runs [provider], dropping clicks that come within [delay] ms of the
 * last one it ran.
 */
fun <T : View> T.debounceClick(provider: (View) -> Unit, delay: Long = 500L) {
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - v.getClickTime() > delay) {
            v.setClickTime(now)
            provider(v)
        }
    }
}
