package com.dalsalor.yiyuan.http.requester.paging

/**
 * Carries the server's result code, so a failed response can be told apart from a thrown
 * exception.
 */
class PagingLoadError(val code: Int, message: String?, cause: Throwable? = null) : Throwable(message, cause) {
    companion object
}
