/*
 * One shared OkHttp interceptor that passes the request on unchanged.
 */
package com.dalsalor.yiyuan.http.interceptor

import android.util.Log
import okhttp3.Interceptor

/**
 * 调试日志：打印每个请求的方法、地址和返回码。
 */
object LoggerInterceptor {
    private const val TAG = "http"

    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        // Logs only after proceed returns, so a call that throws is never logged.
        val response = chain.proceed(request)
        Log.d(TAG, "${request.method} ${request.url} -> ${response.code}")
        response
    }
}
