/*
 * Passes each request down the chain unchanged and returns its response.
 */
package app.core.main.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头。代码中没有写明要加的头，请求原样发出。
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
