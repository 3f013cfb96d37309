/*
 * Fills in the runtime's User-Agent on an OkHttp request that lacks one; a request carrying its
 * own User-Agent proceeds unchanged.
 */
package com.syvonix.lib.applet.interceptor

import com.syvonix.lib.applet.api.request.RequestModuleHandler
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives every applet request the runtime's User-Agent when it carries none.
 */
class DefaultInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An empty User-Agent value counts as missing and gets replaced.
        if (!request.header("User-Agent").isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("User-Agent", RequestModuleHandler.userAgent()).build())
    }
}
