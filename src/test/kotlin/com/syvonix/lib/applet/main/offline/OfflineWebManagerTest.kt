/*
 * Drives an offline web applet screen through its manager. The manager's container is put into the
 * activity's content view and its views are set up before any load. Loading is then tried first
 * without and then with a packageExtConfig.json in the applet's source folder. The loaded URL is
 * read back from the web view nested inside webContainer, and the state manager's events show how
 * many cold starts were recorded.
 */
package com.syvonix.lib.applet.main.offline

import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OfflineWebManagerTest {

    @Test
    fun anOfflineWebAppletLoadsItsEntryFileOnceAndOpensItsMoreMenu() {
        val screen = appletScreen("""{"appId":"o1","isOfflineWeb":true}""")
        val container = screen.finAppletContainer
        val manager = OfflineWebManager(screen, ApisManager(screen, ActivityApiListener(screen), container.appConfig))
        (screen.findViewById<View>(android.R.id.content) as ViewGroup).addView(manager.container)
        manager.setupViews()

        // no config file: nothing loads
        manager.loadContent()
        assertTrue(container.stateManager.events.isEmpty())

        val source = File(container.appConfig.getMiniAppSourcePath(screen)).apply { mkdirs() }
        File(source, "packageExtConfig.json").writeText("""{"miniprogramRoot":"web","entryFile":"index.html"}""")
        manager.loadContent()
        // A second load with the config present adds no second cold_start event.
        manager.loadContent()
        val web = manager.container.findViewById<ViewGroup>(com.syvonix.lib.applet.R.id.webContainer).getChildAt(0)
        val loaded = shadowOf((web as ViewGroup).getChildAt(0) as android.webkit.WebView).lastLoadedUrl
        assertEquals("file://" + File(source, "web/index.html").absolutePath, loaded)
        assertEquals(listOf("cold_start"), container.stateManager.events)

        container.capsuleView.moreButton.performClick()
        // The menu is searched for among the container's direct children, and single() fails if
        // the click added none or more than one.
        val menu = (0 until manager.container.childCount).map { manager.container.getChildAt(it) }.filterIsInstance<MoreMenu>().single()
        assertEquals(View.VISIBLE, menu.visibility)
    }
}
