package common.util.view.visibility

import android.view.View
import tsch.stech.qtech.visibility.singleClick

/** A click listener that ignores a second tap within 800 ms of the last one handled. */
fun <T : View> T.setOnNoDoubleClickListener(block: (View) -> Unit) = singleClick(800L, block)
