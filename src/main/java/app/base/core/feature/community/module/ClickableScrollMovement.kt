/*
 * Keeps ScrollingMovementMethod scrolling while making ClickableSpan links tappable: a DOWN or UP
 * touch is mapped to a character offset, a link found there consumes the touch and fires on UP,
 * and every other touch scrolls. The companion hands out one shared instance.
 */
package app.base.core.feature.community.module

import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableScrollMovement : ScrollingMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Subtracting padding and adding scroll turns view coordinates into layout
                // coordinates, e.g. x 50 with padding 10 and scrollX 30 gives 70.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line, x.toFloat())

                val link = buffer.getSpans(offset, offset, ClickableSpan::class.java)

                if (link.isNotEmpty()) {
                    // DOWN on a link is consumed without firing, and only the first span at the
                    // offset is clicked.
                    if (event.action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    }
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private var sharedInstance: ClickableScrollMovement? = null

        val instance: ClickableScrollMovement?
            get() {
                if (sharedInstance == null) {
                    sharedInstance = ClickableScrollMovement()
                }
                return sharedInstance
            }
    }
}
