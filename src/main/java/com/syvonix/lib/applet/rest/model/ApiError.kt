package com.syvonix.lib.applet.rest.model

import android.content.Context
import org.json.JSONObject
import retrofit2.Response

/**
 * A failed store request. [bodyError] is the raw error body, [errorMsg] the server's message read
 * from it (blank when the body is not the store's JSON), [errcode] the server's code.
 */
class ApiError(
    val httpCode: Int,
    val errcode: String,
    val errorMsg: String,
    val bodyError: String,
    private val localCode: Int = -1,
    private val localMsg: String? = null
) {

    /**
     * The error as the runtime reports it: [code] and [msg] stand for every server error that has
     * no text of its own; the server's message is kept where it sent one.
     */
    fun translateSpecificError(code: Int, msg: String, context: Context): ApiError =
        ApiError(httpCode, errcode, errorMsg, bodyError, code, if (errorMsg.isBlank()) msg else errorMsg)

    fun getErrorMsg(context: Context): String = localMsg ?: errorMsg.ifBlank { bodyError }

    fun getErrorLocalCode(context: Context): Int = localCode

    /**
     * The title shown over the error: the runtime's title for its code, else none.
     */
    fun getErrorTitle(context: Context): String = getTitleError(localCode)?.title.orEmpty()

    override fun toString(): String = "ApiError(httpCode=$httpCode, errcode=$errcode, errorMsg=$errorMsg, bodyError=$bodyError)"

    /**
     * A title the runtime shows for an error code of its own.
     */
    class ErrorTitle(val code: Int, val title: String)

    companion object {
        private val titles = mapOf(
            10001 to "网络异常",
            12004 to "基础库信息获取失败",
            12023 to "基础库下载失败",
            12024 to "小程序下载失败",
            13000 to "小程序服务异常",
            13010 to "小程序服务异常"
        )

        /**
         * The title of the runtime's own error [code], null for other codes.
         */
        @JvmStatic
        fun getTitleError(code: Int): ErrorTitle? = titles[code]?.let { ErrorTitle(code, it) }

        @JvmStatic
        fun convert(response: Response<*>): ApiError {
            val body = try {
                response.errorBody()?.string().orEmpty()
            } catch (e: Exception) {
                ""
            }
            val json = try {
                JSONObject(body)
            } catch (e: Exception) {
                null
            }
            return ApiError(
                response.code(),
                json?.optString("errcode").orEmpty(),
                json?.optString("error").orEmpty(),
                body.ifEmpty { response.message().orEmpty() }
            )
        }

        /**
         * A failed plain HTTP answer (a file download), read like a store answer.
         */
        @JvmStatic
        fun convert(response: okhttp3.Response): ApiError {
            val body = try {
                response.body?.string().orEmpty()
            } catch (e: Exception) {
                ""
            }
            val json = try {
                JSONObject(body)
            } catch (e: Exception) {
                null
            }
            return ApiError(
                response.code,
                json?.optString("errcode").orEmpty(),
                json?.optString("error").orEmpty(),
                body.ifEmpty { response.message }
            )
        }
    }
}
