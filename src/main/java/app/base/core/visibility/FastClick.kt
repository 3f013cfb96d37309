package app.base.core.visibility

import android.view.View
import tsch.stech.qtech.visibility.singleClick

/** A click handler that ignores a second tap within [interval] ms (checkable views excepted). */
fun <T : View> T.setOnFastClickListener(interval: Long = 800L, block: (View) -> Unit) = singleClick(interval, block)
