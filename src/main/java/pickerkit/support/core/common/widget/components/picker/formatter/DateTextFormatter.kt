package pickerkit.support.core.common.widget.components.picker.formatter

/**
 * Text of the rows of the time wheels: their names, which carry the unit.
 */
class DateTextFormatter : WheelTextFormatter()
