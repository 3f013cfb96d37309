package sdk.applet.core.impl.ext.common

import com.google.gson.JsonElement

/**
 * No JSON, JSON null, or an empty object or array.
 */
fun JsonElement?.isNullOrEmptyJson(): Boolean = when {
    this == null || isJsonNull -> true
    isJsonObject -> asJsonObject.size() == 0
    isJsonArray -> asJsonArray.size() == 0
    else -> false
}
