package com.syvonix.lib.applet.utils.json

import org.json.JSONObject

object JsonUtils {

    /**
     * True for a null object or one without keys.
     */
    @JvmStatic
    fun isNullOrEmpty(obj: JSONObject?): Boolean = obj == null || obj.length() == 0
}
