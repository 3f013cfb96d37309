package pickerkit.support.core.common.widget.components.picker.formatter

import com.syvonix.lib.applet.externallib.wheel.WheelView
import pickerkit.support.core.common.widget.components.picker.model.PickerNode

/**
 * Shows a picker row by its name; anything else by its text.
 */
open class WheelTextFormatter : WheelView.TextFormatter {
    override fun formatText(item: Any?): String = (item as? PickerNode)?.name ?: item?.toString().orEmpty()
}
