package com.syvonix.lib.applet.main.ext

import com.syvonix.lib.applet.net.client.HttpClientSetup
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Store API clients log their calls with bodies in debug mode.
 */
fun OkHttpClient.Builder.addDebugInterceptor(debug: Boolean): OkHttpClient.Builder = apply {
    HttpClientSetup.addLogging(this, debug)
}

fun OkHttpClient.Builder.applyDefaultConfig(): OkHttpClient.Builder = apply {
    HttpClientSetup.applyCommonSettings(this)
}

/**
 * The store's credentials a store request carries: its sdkKey, the host's fingerprint and the
 * crypt type its answers are signed with, each when set, and the time the request was made.
 */
fun Request.Builder.addSignHeaders(sdkKey: String?, fingerprint: String?, cryptType: String?): Request.Builder = apply {
    if (!sdkKey.isNullOrEmpty()) header(HEADER_SDK_KEY, sdkKey)
    if (!fingerprint.isNullOrEmpty()) header(HEADER_FINGERPRINT, fingerprint)
    if (!cryptType.isNullOrEmpty()) header(HEADER_CRYPT_TYPE, cryptType)
    header(HEADER_TIMESTAMP, System.currentTimeMillis().toString())
}

const val HEADER_SDK_KEY = "X-Sdk-Key"
const val HEADER_FINGERPRINT = "X-Sdk-Fingerprint"
const val HEADER_CRYPT_TYPE = "X-Crypt-Type"
const val HEADER_TIMESTAMP = "X-Timestamp"
