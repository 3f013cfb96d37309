/*
 * VConsoleManager is driven for a development applet. Its view starts hidden and becomes visible
 * once the console is enabled and then shown on request. Clicking its button swaps the button for
 * a web view. handleSubscribeHandler then returns true only when the event's view-id list names
 * that web view alone; a list that also names another view, or names only another view, gets
 * false.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.view.View
import com.syvonix.lib.applet.main.appletScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VConsoleManagerTest {

    @Test
    fun theConsoleOpensOnItsButtonAndTakesOnlyEventsForItsView() {
        val screen = appletScreen("""{"appId":"a1","appType":"development"}""")
        val console = VConsoleManager(screen)
        val view = console.view as VConsoleView
        assertEquals(View.GONE, view.visibility)
        // Even after makeConsoleInvisible, showConsoleIfRequested makes the view visible once
        // enableConsole has been called.
        console.enableConsole()
        console.makeConsoleInvisible()
        console.showConsoleIfRequested()
        assertEquals(View.VISIBLE, view.visibility)
        assertFalse(console.handleSubscribeHandler("e", "{}", "[1]"))

        view.vConsoleBtn.performClick()
        val web = view.vConsoleWebView!!
        assertEquals(View.GONE, view.vConsoleBtn.visibility)
        // The ids arrive as a JSON array string, here holding just the console web view's id, so
        // the console takes the event for itself.
        assertTrue(console.handleSubscribeHandler("custom_event_initLogs", "{}", "[${web.viewId}]"))
        // the first log init shows the console
        assertEquals("javascript:FinChatJSBridge.subscribeHandler('onVConsoleEvent',{\"method\":\"show\"})", shadowOf(web).lastLoadedUrl)
        // shared with a page: the page gets it too
        assertFalse(console.handleSubscribeHandler("e", "{}", "[${web.viewId},${web.viewId + 1}]"))
        assertFalse(console.handleSubscribeHandler("e", "{}", "[${web.viewId + 1}]"))

        // debug applet, but no console script in its base library yet
        assertFalse(VConsoleManager.isConsoleReady(screen))
    }
}
