/*
 * Calls the dsbridge JavaScript interface of a DWebView by reflection, the way a web page would,
 * and follows the activity start that results into the service window. BackendRule supplies the
 * server side, and signIn runs first so the call is made as a signed-in user.
 */
package app.common.ui.analytics.service

import android.app.Activity
import backend.BackendRule
import backend.signIn
import backend.texts
import com.dalsalor.yiyuan.main.web.JsApi
import com.qiyukf.unicorn.api.ServiceWindowActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

/** A web page's "contact support" (the bridge's openKefu) opens the service chat window with the page's parameters. */
@RunWith(RobolectricTestRunner::class)
class ConsultCallbackTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aPagesSupportCallOpensTheServiceWindow() {
        // Signing in comes before the bridge is built, so the call sees a logged-in session.
        signIn()
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = DWebView(page)
        JsApi.addJavascriptObject(webView, page, null)
        // The shadow hands back the object registered under _dsbridge, so no page has to be
        // loaded.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge")
        // call is looked up by name and made accessible; the second argument is the JSON a page
        // would send, with the parameters under data.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "1Yuan.openKefu", "{\"data\":{\"orderId\":\"88\"}}")

        // The activity the bridge started from the page is replayed as the service window below.
        val opened = shadowOf(page).nextStartedActivity
        val window = Robolectric.buildActivity(ServiceWindowActivity::class.java, opened).setup().get()
        // The window shows a title, a source label and the call's data object passed through
        // unchanged.
        assertEquals(listOf("联系客服", "H5", "{\"orderId\":\"88\"}"), texts(window.window.decorView))
    }
}
