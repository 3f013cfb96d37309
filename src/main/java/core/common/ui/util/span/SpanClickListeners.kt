package core.common.ui.util.span

import android.view.View

/** Listeners for taps on the clickable spans of a text. */
class SpanClickListeners {

    /** A tap on any clickable span; [widget] is the text view holding it. */
    interface SpanClickListener {
        fun onClick(widget: View?)
    }
}
