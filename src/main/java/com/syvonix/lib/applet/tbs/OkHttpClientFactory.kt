package com.syvonix.lib.applet.tbs

import com.syvonix.lib.applet.externallib.okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * X5 Tbs 下载客户端
 */
internal object OkHttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .sq(100, TimeUnit.SECONDS)
            .do__3(100, TimeUnit.SECONDS)
            .if__3(100, TimeUnit.SECONDS)
            .build()
    }
}
