/*
 * Wraps one shared, lazily created Gson with conversion helpers. The two Class-based readers print
 * and return null on JSON syntax errors, and the TypeToken reader does the same for any Exception.
 * jsonToMap goes through org.json's JSONObject instead of Gson. The private constructor leaves
 * only the companion methods for callers.
 */
package com.norteria.webgame.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

class WebGsonUtils private constructor() {

    companion object {
        /**
         * A SYNCHRONIZED lazy gives concurrent first callers a single Gson, which every method
         * here then reuses.
         */
        private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Gson()
        }

        fun <T> fromJson(data: String?, className: Class<T>): T? {
            try {
                // Gson returns null for null input, so a null result means either null data or a
                // syntax error.
                return gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return null
        }


        /**
         * Same as the String overload, but reads from an already parsed JsonElement tree.
         */
        fun <T> fromJson(data: JsonElement?, className: Class<T>): T? {
            try {
                return gson.fromJson(data, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 复杂泛型
         *
         * @param data，json数据
         * @param typeToken，比如集合:TypeToken<List<User>?>() {};
         * @param T, 泛型
         * @return 返回数据
         */
        fun <T> fromJsonByGenerics(data: String?, typeToken: TypeToken<T>): T? {
            try {
                // The TypeToken's type keeps generic arguments such as List<User>, which a plain
                // Class loses to erasure.
                return gson.fromJson<T>(data, typeToken.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Json字符串转Map
         *
         * @param jsonString，json字符串
         * @return HashMap<String, Any>
         */
        fun jsonToMap(jsonString: String): HashMap<String, Any>? {
            return try {
                val jsonObject = JSONObject(jsonString)
                val keys = jsonObject.keys()
                val map = hashMapOf<String, Any>()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Values are kept as JSONObject returns them, so nested objects and arrays
                    // stay JSONObject or JSONArray and JSON null stays JSONObject.NULL.
                    val value: Any = jsonObject[key]
                    map[key] = value
                }
                map
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 将Object转成String数据
         *
         * @param data，JavaBean
         * @return 字符串
         */
        fun toJson(data: Any): String {
            // Unlike the readers, this lets any exception from Gson propagate to the caller.
            return gson.toJson(data)
        }
    }
}
