package com.syvonix.lib.applet.rest.model

/**
 * The store API's answer: [data] the payload, [errcode] "OK" on success or the server's error
 * code, [errMsg] the server's message, [traceid] the request's trace id.
 */
data class ApiResponse<T>(
    val data: T? = null,
    val errcode: String? = null,
    val errMsg: String = "",
    val traceid: String? = null
) {
    fun isOk(): Boolean = errcode == "OK"
}
