/*
 * Builds a TLS SSLContext around a trust manager that checks nothing, then installs its socket
 * factory and that manager on the OkHttp builder, along with a host-name verifier. It must be
 * called before builder.build(), since the built client copies these settings.
 */
package com.syvonix.lib.applet.ui.window

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * For local applets whose host turned certificate checks off (FinAppConfig.isIgnoreWebviewCertAuth):
 * their calls accept any server certificate and host name.
 */
object WebViewCertHelper {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    fun ignoreCertAuth(builder: OkHttpClient.Builder) {
        // Both check methods return without throwing, and no issuer is listed, so every chain
        // passes.
        val trustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        // OkHttp takes the socket factory and the trust manager as a pair, and both come from the
        // same context.
        builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        // Every host name is accepted.
        builder.hostnameVerifier { _, _ -> true }
    }
}
