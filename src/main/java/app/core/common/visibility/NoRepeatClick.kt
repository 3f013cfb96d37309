package app.core.common.visibility

import android.view.View
import app.core.base.visibility.onClick

/** A click listener that drops repeated taps (within 500 ms of the last one). */
fun <T : View> T.setNoRepeatClickListener(block: (View) -> Unit) = onClick(500L, block)
