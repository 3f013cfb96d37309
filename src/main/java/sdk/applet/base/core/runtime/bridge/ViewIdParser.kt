package sdk.applet.base.core.runtime.bridge

import org.json.JSONArray
import org.json.JSONException

/**
 * The view ids a bridge call names, sent as a JSON array ("[1,2]") or as one id ("3").
 */
object ViewIdParser {

    @JvmStatic
    fun parse(viewIds: String?): List<Int> {
        val text = viewIds?.trim().orEmpty()
        if (text.isEmpty()) return emptyList()
        return try {
            val array = JSONArray(if (text.startsWith("[")) text else "[$text]")
            (0 until array.length()).mapNotNull { array.optString(it).toIntOrNull() }
        } catch (e: JSONException) {
            emptyList()
        }
    }
}
