package app.core.base.visibility

import android.view.View
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/** A click listener that drops clicks coming within [delay] ms of the last one it ran. */
fun <T : View> T.onClick(delay: Long = 500L, block: (View) -> Unit) {
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - v.getClickTime() > delay) {
            v.setClickTime(now)
            block(v)
        }
    }
}
