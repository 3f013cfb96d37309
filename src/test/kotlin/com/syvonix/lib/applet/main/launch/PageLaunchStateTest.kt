/*
 * Checks PageLaunchState and the launch handler's page errors on an applet screen built from JSON
 * start params. ServiceEventBridge.of(screen).receiver collects each event sent to the service
 * with its JSON params. The sent list therefore shows, in order, what the page launch told the
 * service.
 */
package com.syvonix.lib.applet.main.launch

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.ServiceEventBridge
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.model.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageLaunchStateTest {

    @Test
    fun theStartPageLaunchesWithItsQueryAndAPageErrorShowsOnItsPage() {
        // The query x=1&bad&y=2 contains "bad", which has no "=". It stays in the appLaunch url
        // but is left out of the parsed query object.
        val screen = appletScreen("""{"appId":"a1","startParams":{"path":"/pages/b","query":"x=1&bad&y=2"}}""")
        val sent = mutableListOf<Pair<String, String>>()
        ServiceEventBridge.of(screen).receiver = { event, params -> sent += event to params }
        val container = screen.finAppletContainer
        // The root page is pages/a while the start page is pages/b, and with that setup the test
        // expects isShowBackToHomePage to be on.
        container.appConfig.rootPath = "pages/a"

        PageLaunchState(screen, false).onCreate()
        // The launch url drops the leading slash from /pages/b, adds .html, and escapes each "/"
        // as "\/" in the JSON.
        assertEquals("appLaunch" to """{"url":"pages\/b.html?x=1&bad&y=2"}""", sent[0])
        assertEquals("onServiceReadyDone" to """{"path":"pages/b","query":{"x":"1","y":"2"}}""", sent[1])
        assertTrue(container.appConfig.isShowBackToHomePage)
        assertEquals("/pages/b", container.launchConfig.startParams?.path)

        // A failed page shows its title with its code; a permission error is marked as such.
        val core = container.initPages(container.appConfig).openPage("pages/b").currentPageCore
        // Error code 12017 is expected to mark the error view as permissionDenied. errorPagePath
        // then holds the path of the failed page.
        container.launchHandler.showPageError(core, Error(12017, "Oops", ""))
        assertEquals("Oops(12017)", core.errorView.titleView.text.toString())
        assertTrue(core.errorView.permissionDenied && core.errorView.visibility == View.VISIBLE)
        assertEquals("pages/b", container.containerComponent.errorPagePath)

        // A page that is not found shows the page and tells the service.
        sent.clear()
        container.launchHandler.showPageError(core, Error(404, screen.getString(R.string.fin_applet_page_not_found), ""))
        assertEquals(View.GONE, core.errorView.visibility)
        assertEquals("onPageNotFound" to """{"path":"pages\/b"}""", sent.single())
    }
}
