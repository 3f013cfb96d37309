package app.core.common.ext

import android.view.View
import app.core.base.visibility.onClick

/**
 * Sets a click listener that runs [provider], dropping clicks that come within [delay] ms of the
 * last one it ran.
 */
fun <T : View> T.debounceClick(provider: (View) -> Unit, delay: Long = 500L) = onClick(delay, provider)
