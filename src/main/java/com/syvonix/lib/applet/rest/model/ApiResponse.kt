package com.syvonix.lib.applet.rest.model

/**
 * The store API's answer: [data] the payload, [errcode] "OK" on success or the server's error
 * code, [error] the server's message, [traceid] the request's trace id.
 */
data class ApiResponse<T>(
    val data: T? = null,
    val errcode: String? = null,
    val error: String? = null,
    val traceid: String? = null
)
