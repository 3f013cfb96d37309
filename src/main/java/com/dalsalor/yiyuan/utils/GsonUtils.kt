package com.dalsalor.yiyuan.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * JSON through one shared Gson. The readers answer null for null, empty or malformed input
 * instead of throwing.
 */
class GsonUtils {
    companion object {
        @JvmStatic
        val gson: Gson = Gson()

        @JvmStatic
        fun toJson(src: Any?): String = gson.toJson(src)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T? {
            if (json.isNullOrEmpty()) return null
            return try {
                gson.fromJson(json, clazz)
            } catch (e: Exception) {
                null
            }
        }

        /** Reads a generic type; unlike the class form this one throws on malformed input. */
        @JvmStatic
        fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

        @JvmStatic
        fun <T> fromJsonType(json: String?, token: TypeToken<T>): T? =
            try { fromJson<T>(json, token.type) } catch (e: Exception) { null }

        @JvmStatic
        fun <T> fromJsonList(json: String?, token: TypeToken<T>): T? =
            try { fromJson<T>(json, token.type) } catch (e: Exception) { null }

        @JvmStatic
        fun <T> fromJsonElement(element: JsonElement?, clazz: Class<T>): T? {
            if (element == null || element.isJsonNull) return null
            return try {
                gson.fromJson(element, clazz)
            } catch (e: Exception) {
                null
            }
        }
    }
}
