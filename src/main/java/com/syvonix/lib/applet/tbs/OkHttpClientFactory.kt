/*
 * Builds the OkHttp client used to download the Tbs core, with 100-second connect, read and write
 * timeouts to allow for large files on slow networks.
 */
package com.syvonix.lib.applet.tbs

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * X5 Tbs 下载客户端
 */
internal object OkHttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .build()
    }
}
