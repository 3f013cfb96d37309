/*
 * Supplies one process-wide OkHttp client and enqueues requests on it, translating OkHttp
 * callbacks into the library's failure and response callbacks. The shared client is built once, on
 * first use, from whatever applet context is current then. Later context changes therefore never
 * alter its logging or app settings. Callers may pass their own client per request instead.
 */
package com.syvonix.lib.applet.net

import applet.sdk.runtime.core.context.AppContextProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.net.client.HttpClientSetup
import java.io.IOException
import java.util.Vector
import java.util.concurrent.TimeUnit

class FinHttpManager private constructor() {

    companion object {
        /**
         * Seconds, used alike for connect, read and write timeouts.
         */
        private const val TIME_OUT: Long = 100L

        @JvmStatic
        val instance: FinHttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FinHttpManager() }

        @JvmStatic
        private val CLIENT_DEFAULT: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .apply {
                        // Body logging only when the current applet runs in debug mode
                        val isDebugMode = try {
                            AppContextProvider.getCurrentContext()?.finAppConfig?.isDebugMode ?: false
                        } catch (e: Exception) {
                            false
                        }
                        if (isDebugMode) {
                            addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                        }
                        HttpClientSetup.applyCommonSettings(this)
                        // App-specific settings are applied only if a context exists when the
                        // client is first built.
                        AppContextProvider.getCurrentContext()?.also { context ->
                            HttpClientSetup.applyAppSettings(this, context)
                        }
                    }.build()
        }
    }

    private val requests = Vector<Call>()

    val okhttpClient: OkHttpClient get() = CLIENT_DEFAULT

    fun httpClient(): OkHttpClient = okhttpClient

    fun createRequest() = FinHttpRequest(this)

    fun removeRequest(call: Call) {
        // Cancelling before removal stops an in-flight request as well as forgetting it.
        call.cancel()
        requests.remove(call)
    }

    fun request(
        httpClient: OkHttpClient? = null,
        okHttpRequest: Request,
        finHttpFailureCallback: FinHttpFailureCallback?,
        finHttpResponseCallback: FinHttpResponseCallback?
    ): Call {
        // The call runs asynchronously; the returned Call lets the caller cancel it later.
        return (httpClient ?: CLIENT_DEFAULT).newCall(okHttpRequest)
            .apply {
                enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        finHttpFailureCallback?.onFailure(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (finHttpResponseCallback != null) {
                            finHttpResponseCallback.onResponse(FinHttpResponse(response))
                        } else {
                            // With no response callback nothing reads the body, so the response is
                            // closed here to release its connection.
                            response.close()
                        }
                    }
                })
            }
    }
}
