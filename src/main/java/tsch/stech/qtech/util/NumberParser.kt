/*
 * Converts arbitrary values to numbers by parsing their toString() text, printing the exception
 * and returning 0 or false on failure instead of throwing.
 */
package tsch.stech.qtech.util

object NumberParser {
    @JvmStatic
    fun toIntSafe(value: Any?): Int {
        // Null is checked before parsing only here; the other methods take non-null values.
        if (value == null) {
            return 0
        }
        try {
            return value.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    @JvmStatic
    fun isInteger(value: Any): Boolean {
        try {
            // An Int is accepted at once. Any other value must parse whole, e.g. "42" gives true
            // and "4.2" gives false.
            if (value is Int) return true
            value.toString().toInt()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    @JvmStatic
    fun parseIntOrZero(value: Any): Int {
        try {
            return value.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    fun toLongSafe(value: Any): Long {
        try {
            return value.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0L
        }
    }
}
