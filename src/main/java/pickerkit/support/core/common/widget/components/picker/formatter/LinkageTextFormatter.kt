package pickerkit.support.core.common.widget.components.picker.formatter

/**
 * Text of the rows of linked wheels (region, date): their names.
 */
class LinkageTextFormatter : WheelTextFormatter()
