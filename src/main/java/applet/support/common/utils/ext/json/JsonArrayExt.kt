package applet.support.common.utils.ext.json

import org.json.JSONArray

/**
 * Typed reads from a JSON argument array.
 */
object JsonArrayExt {

    /**
     * The alpha at [index] on the 0..255 scale the paint uses, kept within that range; a missing
     * entry reads as fully opaque.
     */
    @JvmStatic
    fun optAlpha(data: JSONArray, index: Int): Int =
        data.optInt(index, 255).coerceIn(0, 255)
}
