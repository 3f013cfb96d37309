/*
 * Per request, reads a store configuration sent as JSON in a private header and removes that
 * header. It then adds signing headers from that configuration. It redirects the request to the
 * store's own server by replacing everything before the API path. Every request also gets a lang
 * header from the app locale.
 */
package app.net

import app.async.this_.LocaleHelper
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.main.ext.addSignHeaders
import com.syvonix.lib.applet.modules.common.gSon
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class StoreConfigInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        var newRequestBuilder = originRequest.newBuilder()

        val storeConfigStr = originRequest.header("fin-applet-store-config-json")
        // A missing header makes Gson return null, and malformed JSON is caught, so both take the
        // null path below.
        val storeConfig = try {
            gSon.fromJson(storeConfigStr, FinStoreConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Removed in every case, so the config JSON is never sent to the server.
        newRequestBuilder.removeHeader("fin-applet-store-config-json")

        if (storeConfig == null) {
            newRequestBuilder = newRequestBuilder.addSignHeaders(null, null, null)
        } else {
            val requestUrl = originRequest.url.encodedPath
            // Requests to the private APM report path go to the store's APM server instead of its
            // API server.
            val apiHost = if (requestUrl.contains("runtime/data-report/apm/private")) {
                storeConfig.apmServer
            } else {
                // The apiServer setting (runs and tests) stands in for every store's own.
                FinStoreConfig.apiServerSetting() ?: storeConfig.apiServer
            }

            // With no host to redirect to, the request is still signed but keeps its original URL.
            if (apiHost.isNullOrEmpty()) {
                newRequestBuilder = newRequestBuilder.addSignHeaders(
                    storeConfig.sdkKey,
                    storeConfig.fingerprint,
                    storeConfig.cryptType
                )
            } else {
                val fullUrl = originRequest.url.toString()
                // replace everything before the API path with the store's own server
                val urlReplacement = (
                    fullUrl.replace(
                        fullUrl.substringBefore("/api/v1/mop/", fullUrl.substringBefore("/api/v2/mop/")),
                        apiHost
                    )
                ).toHttpUrlOrNull()

                newRequestBuilder.addSignHeaders(
                    storeConfig.sdkKey,
                    storeConfig.fingerprint,
                    storeConfig.cryptType
                )
                // A result that does not parse as a URL leaves the original URL in place.
                urlReplacement?.let { newRequestBuilder.url(it) }
            }
        }

        val language = LocaleHelper.getAppLanguage()
        // header replaces any existing lang value rather than adding a second one.
        newRequestBuilder.header("lang", language)

        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }
}
