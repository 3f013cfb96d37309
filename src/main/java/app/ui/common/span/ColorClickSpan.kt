/*
 * A ClickableSpan that draws its text in a chosen color with no underline. When tapped, it first
 * passes the click to VdsAgent and then runs an optional listener.
 */
package app.ui.common.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ColorClickSpan(
    @JvmField var color: Int,
    @JvmField var listener: (() -> Unit)?
) : ClickableSpan() {

    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        // When listener is null, a tap has no effect beyond the VdsAgent report.
        listener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color field is read on each draw-state update, so reassigning it applies the next
        // time the span is drawn.
        ds.color = color
        // Turns off the underline that ClickableSpan draws by default.
        ds.isUnderlineText = false
    }
}
