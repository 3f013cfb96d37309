package com.syvonix.lib.applet.modules.picker.core.parser

/**
 * Turns a start value of the date picker ("2024", "3", "07") into the text its row starts with:
 * numbers under 100 get two digits, so "3" selects the row "03月".
 */
object PickerItemParser {

    @JvmStatic
    fun parse(value: String): String {
        val number = value.trim().toIntOrNull() ?: return value
        return if (number in 0..99) String.format("%02d", number) else number.toString()
    }
}
