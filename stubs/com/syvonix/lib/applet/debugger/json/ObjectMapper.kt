// Stand-in for the remote-debugger library (devtools relay) the applet runtime's remote debug uses; not in the tree, not served.
package com.syvonix.lib.applet.debugger.json

import org.json.JSONObject

/** Turns the library's message objects into JSON: their non-null fields, nested objects as objects. */
class ObjectMapper {
    @Suppress("UNCHECKED_CAST")
    fun <T> convertValue(value: Any, type: Class<T>): T = toJson(value) as T

    private fun toJson(value: Any?): Any? = when (value) {
        null, is JSONObject, is String, is Number, is Boolean -> value
        else -> JSONObject().also { json ->
            value.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach { f ->
                f.isAccessible = true
                toJson(f.get(value))?.let { json.put(f.name, it) }
            }
        }
    }
}
