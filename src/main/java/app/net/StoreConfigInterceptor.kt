package app.net

import app.client.core.lib.locale.LocaleUtil
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.ui.window.r
import com.syvonix.lib.applet.modules.common.gSon
import tsch.qsch.sq.sq.ste.stech.final_
import tsch.qsch.sq.sq.ste.stech.ste_2
import tsch.qsch.sq.sq.ste.stech.super_

class StoreConfigInterceptor : super_ {
    override fun sq(chain: super_.sq): ste_2 {
        val originRequest = chain.a()
        var newRequestBuilder = originRequest.qech()

        val storeConfigStr = originRequest.ixdevia("fin-applet-store-config-json")
        // Malformed JSON is treated like an absent header: the store config is null.
        val storeConfig = try {
            gSon.fromJson(storeConfigStr, FinStoreConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        newRequestBuilder.stech("fin-applet-store-config-json")

        if (storeConfig == null) {
            newRequestBuilder = r.qtech(newRequestBuilder)
        } else {
            val requestUrl = originRequest.ech().for__2()
            // APM report requests go to apmServer, and all others go to apiServer.
            val apiHost = if (requestUrl.contains("runtime/data-report/apm/private")) {
                storeConfig.apmServer
            } else {
                storeConfig.apiServer
            }

            // With no host configured, the URL stays as it was and only the store's credentials
            // are applied.
            if (apiHost.isNullOrEmpty()) {
                newRequestBuilder = r.ixdevia(
                    newRequestBuilder,
                    storeConfig.sdkKey,
                    storeConfig.fingerprint,
                    storeConfig.cryptType
                )
            } else {
                val fullUrl = originRequest.ech().toString()
                // replace everything before the API path with the store's own server
                val urlReplacement = final_.case__3(
                    fullUrl.replace(
                        fullUrl.substringBefore("/api/v1/mop/", fullUrl.substringBefore("/api/v2/mop/")),
                        apiHost
                    )
                )

                r.ixdevia(
                    newRequestBuilder,
                    storeConfig.sdkKey,
                    storeConfig.fingerprint,
                    storeConfig.cryptType
                )
                // If the rewritten URL fails to parse, the request keeps its original URL.
                urlReplacement?.let { newRequestBuilder.qtech(it) }
            }
        }

        val language = LocaleUtil.getLang()
        // lang is added on every path, with or without a store config.
        newRequestBuilder.sqch("lang", language)

        val newRequest = newRequestBuilder.ech()
        return chain.sq(newRequest)
    }
}
