package app.net

import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource

/** A local store server around each test: every store's apiServer points at it, and the store client is built anew. */
class StoreServerRule : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        System.setProperty(FinStoreConfig.API_SERVER_PROPERTY, server.url("/").toString())
        RetrofitHolder.reset()
    }

    override fun after() {
        System.clearProperty(FinStoreConfig.API_SERVER_PROPERTY)
        RetrofitHolder.reset()
        server.shutdown()
    }
}
