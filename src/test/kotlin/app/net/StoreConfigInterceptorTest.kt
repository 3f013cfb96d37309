/*
 * Sends one store request through StoreConfigInterceptor with the store config as JSON in a
 * request header, and checks what reaches a MockWebServer named by FinStoreConfig's API-server
 * system property. The request is expected to keep its path but move to that server, carry the
 * sdkKey from the JSON, lose the config header and gain a lang header.
 */
package app.net

// Waits for app.async.this_.LocaleHelper (it reads FinAppConfig.locale, not yet in the client's config).
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.main.ext.HEADER_SDK_KEY
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StoreConfigInterceptorTest {

    @Test
    fun storeRequestsGoToTheApiServerSettingWithTheStoreKey() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        // trimEnd drops the trailing slash, leaving a bare origin like the apiServer value in the
        // JSON.
        System.setProperty(FinStoreConfig.API_SERVER_PROPERTY, server.url("/").toString().trimEnd('/'))
        try {
            val client = OkHttpClient.Builder().addInterceptor(StoreConfigInterceptor()).build()
            // apiServer and the request URL both use a reserved .invalid host, so arriving at the
            // mock server shows that the property overrides them.
            val config = "{\"sdkKey\":\"store-key\",\"apiServer\":\"https://store.invalid\",\"cryptType\":\"MD5\"}"
            client.newCall(Request.Builder().url("https://store.invalid/api/v2/mop/runtime/applet/app1")
                .header("fin-applet-store-config-json", config).build()).execute().close()

            val request = server.takeRequest()
            assertEquals("/api/v2/mop/runtime/applet/app1", request.path)
            assertEquals("store-key", request.getHeader(HEADER_SDK_KEY))
            // The config header is consumed by the interceptor and not forwarded.
            assertNull(request.getHeader("fin-applet-store-config-json"))
            // The test sets no locale, and "zh" is expected.
            assertEquals("zh", request.getHeader("lang"))
        } finally {
            // Cleared in finally, so a failed assertion does not leave the override in place for
            // later tests.
            System.clearProperty(FinStoreConfig.API_SERVER_PROPERTY)
            server.shutdown()
        }
    }
}
