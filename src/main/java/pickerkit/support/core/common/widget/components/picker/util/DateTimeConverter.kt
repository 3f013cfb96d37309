package pickerkit.support.core.common.widget.components.picker.util

object DateTimeConverter {

    /**
     * An hour or minute as two digits ("8" gives "08"); text that is no number stays as it is.
     */
    @JvmStatic
    fun formatTime(value: String): String {
        val number = value.trim().toIntOrNull() ?: return value
        return String.format("%02d", number)
    }
}
