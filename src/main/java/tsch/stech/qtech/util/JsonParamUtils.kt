package tsch.stech.qtech.util

import app.core.common.util.ext.StringUtils2
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON 参数解析工具类
 *
 * 提供统一的 JSON 字符串参数解析方法。
 */
object JsonParamUtils {

    /**
     * 从 JSON 字符串中获取整型参数
     *
     * @param params JSON 字符串
     * @param key 参数名
     * @return 整型值，解析失败返回 0
     */
    fun getIntParam(params: String, key: String): Int {
        try {
            if (StringUtils2.isNotEmpty(params) && StringUtils2.isNotEmpty(key)) {
                val jsonObject = JSONObject(params)
                // A missing key, non-numeric value, malformed JSON or empty input all give 0, so 0
                // cannot be told apart from a real zero.
                return jsonObject.optInt(key, 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 从 JSON 字符串中获取字符串参数
     *
     * @param params JSON 字符串
     * @param key 参数名
     * @return 字符串值，解析失败返回空字符串
     */
    fun getStringParam(params: String, key: String): String {
        try {
            if (StringUtils2.isNotEmpty(params) && StringUtils2.isNotEmpty(key)) {
                val paramsJsonObject = JSONObject(params)
                // Non-string values come back as text, e.g. 5 becomes "5"; missing keys and
                // failures give "".
                return paramsJsonObject.optString(key, "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
