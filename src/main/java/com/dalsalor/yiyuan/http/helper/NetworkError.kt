package com.dalsalor.yiyuan.http.helper

/** A failed request as the screens show it: the HTTP status or the app's own code, and the message. */
data class NetworkError(
    val code: Int,
    val message: String
)
