/*
 * A ClickableSpan that reports each tap to VdsAgent, then runs the optional callback; with null it
 * only reports.
 */
package app.core.common.util.ext

import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ClickSpan(private val onClick: (() -> Unit)?) : ClickableSpan() {
    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        onClick?.invoke()

    }
}
