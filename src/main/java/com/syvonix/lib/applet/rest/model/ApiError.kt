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

    override fun toString(): String = "ApiError(httpCode=$httpCode, errcode=$errcode, errorMsg=$errorMsg, bodyError=$bodyError)"

    companion object {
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
    }
}
