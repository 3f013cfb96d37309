package com.syvonix.lib.applet.net.client

import com.syvonix.lib.applet.main.FinAppContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The settings every applet HTTP client is built with.
 */
object HttpClientSetup {

    /**
     * In debug mode, requests and responses are logged with their bodies.
     */
    @JvmStatic
    fun addLogging(builder: OkHttpClient.Builder, debug: Boolean) {
        addLevelLogging(builder, debug, HttpLoggingInterceptor.Level.BODY)
    }

    @JvmStatic
    fun addLevelLogging(builder: OkHttpClient.Builder, debug: Boolean, level: HttpLoggingInterceptor.Level) {
        if (debug) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(level))
        }
    }

    /**
     * Redirects are followed, also between http and https, and a failed connection is retried.
     */
    @JvmStatic
    fun applyCommonSettings(builder: OkHttpClient.Builder) {
        builder.followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
    }

    /**
     * Host names are checked against the certificates the running applet pins.
     */
    @JvmStatic
    fun applyAppSettings(builder: OkHttpClient.Builder, appContext: FinAppContext) {
        builder.hostnameVerifier(app.net.CertVerifier(appContext))
    }
}
