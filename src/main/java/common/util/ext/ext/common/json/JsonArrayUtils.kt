package common.util.ext.ext.common.json

import org.json.JSONArray

/**
 * Reads colour data sent as JSON arrays.
 */
object JsonArrayUtils {

    /**
     * The colour channel at [index] (an [r, g, b, a] array holds 0..255 values), kept within
     * 0..255; a missing entry reads as 0.
     */
    @JvmStatic
    fun getColorComponent(colorJA: JSONArray, index: Int): Int =
        colorJA.optInt(index).coerceIn(0, 255)
}
