package app.route

import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrlRouterTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store a link without apiServer is expected to carry.
     */
    private val defaultStore = FinStoreConfig(sdkKey = "k", sdkSecret = "s", apiServer = "http://127.0.0.1:1")

    @After
    fun tearDown() {
        // The config is app-wide, so a test's store would otherwise reach the next test.
        FinAppClient.finAppConfig = null
    }

    private fun startedInfo(): FinAppInfo? {
        // Returns null when nothing was started. Robolectric's nextStartedActivity also removes
        // the intent it returns, so each intent is read once.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(AppletApiManager.HOST_ACTIVITY, intent.component!!.className)
        return gSon.fromJson(intent.getStringExtra(AppletApiManager.EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
    }

    @Test
    fun routeOpensTheAppletFromTheDefaultStore() {
        FinAppClient.finAppConfig = FinAppConfig(listOf(defaultStore))
        UrlRouter(app).route("yiyuanapplet://applet/appid/game42?from=share")
        val info = startedInfo()!!
        assertEquals("game42", info.appId)
        // Query parameters other than apiServer become startParams: ?from=share gives {"from":
        // "share"}.
        assertEquals(mapOf("from" to "share"), info.startParams)
        assertEquals(defaultStore, info.finStoreConfig)
    }

    @Test
    fun routeRulesAndApiServer() {
        FinAppClient.finAppConfig = FinAppConfig(listOf(defaultStore))
        val router = UrlRouter(app)
        // None of these three start anything: a scheme other than yiyuanapplet, an empty id after
        // appid/, and a host other than applet. A single null check covers all three, since any
        // start would be popped first.
        router.route("https://example.invalid/applet/appid/x")
        router.route("yiyuanapplet://applet/appid/?a=1")
        router.route("yiyuanapplet://other/x")
        assertNull(startedInfo())
        router.route("yiyuanapplet://applet/appid/g1?apiServer=http%3A%2F%2F127.0.0.1%3A2")
        val info = startedInfo()!!
        assertEquals("g1", info.appId)
        assertEquals("http://127.0.0.1:2", info.finStoreConfig!!.apiServer)
        // The store built from the link carries none of the default store's sdkKey.
        assertEquals("", info.finStoreConfig!!.sdkKey)
    }
}
