package tsch.stech.qtech.visibility

import android.view.View
import android.widget.TextView

/**
 * Binding adapters the generated bindings call to show or hide a view from a layout expression.
 */
object ViewVisibilityHelper {

    /** Shows the view when [visible] is true; otherwise takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A whole amount as text (a red packet's voucher money). */
    @JvmStatic
    fun setNumberText(view: TextView, number: Int) {
        view.text = number.toString()
    }
}
