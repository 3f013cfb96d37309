/*
 * Adds no signature: each request goes on unchanged and its response is returned.
 */
package app.core.main.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求签名。参数在 BasePresenter 组装请求时已处理，这里请求原样发出。
 */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
