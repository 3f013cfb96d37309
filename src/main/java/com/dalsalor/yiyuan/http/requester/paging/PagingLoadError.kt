package com.dalsalor.yiyuan.http.requester.paging

/**
 * Carries the server's result code, so a failed response can be told apart from a thrown
 * exception.
 */
class PagingLoadError(val code: Int, message: String?, cause: Throwable? = null) : Throwable(message, cause) {
    companion object {
        /** The error a load ended with: a server failure as it is, anything thrown with code -1. */
        @JvmStatic
        fun from(error: Throwable): PagingLoadError = error as? PagingLoadError ?: PagingLoadError(-1, error.message, error)
    }
}
