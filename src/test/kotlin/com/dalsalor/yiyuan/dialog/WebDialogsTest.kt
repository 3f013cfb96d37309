/*
 * Contains three tests of dialogs that show web pages. A discount spread opens WebDialog from the
 * home feed: it loads the spread page with the tab bar visible, home loads the configured home URL
 * with ?openType=1, and close dismisses it and clears its static instance. WebFullScreenDialog is
 * opened through showWebDialog and closed by the page's 1Yuan.closeWebView call through the
 * bridge, while its activity stays. PriceProtectRulesDialog loads the URL it was given and closes
 * on its button.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.view.View
import android.webkit.WebView
import backend.BackendRule
import backend.openMainAfterSpread
import backend.waitFor
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The pop-up web pages: a discount spread's page from the home feed (its home and close buttons), and the full-screen one (no caller) that the page's JS closes. */
@RunWith(RobolectricTestRunner::class)
class WebDialogsTest {

    @get:Rule val backend = BackendRule()

    @After
    fun end() {
        // The property is removed after each test, so the home URL does not carry over into later
        // tests.
        System.clearProperty("yiyuan.web.homeUrl")
    }

    @Test
    fun theHomeFeedOpensTheDiscountPageInTheWebDialog() {
        // The home button's target: the assertion after it expects this value with ?openType=1
        // appended.
        System.setProperty("yiyuan.web.homeUrl", "http://127.0.0.1/wiki/home")
        val page = "http://127.0.0.1/discount/1003"
        // disCountGameType = 1 together with the spread page is the init answer that leads the
        // home feed to the WebDialog.
        val main = openMainAfterSpread(InitModel(gameId = 1003, spreadType = 1, disCountGameType = 1, spreadJumpH5Url = page))
        // The dialog is found through its static instance, not through the shown-dialog list.
        waitFor { WebDialog.instance?.isShowing == true }
        val dialog = WebDialog.instance!!
        assertEquals(page, shadowOf(dialog.binding.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, dialog.binding.tabBar.visibility) // a tab page

        dialog.binding.btnHome.performClick()
        assertEquals("http://127.0.0.1/wiki/home?openType=1", shadowOf(dialog.binding.webView).lastLoadedUrl)
        dialog.binding.btnClose.performClick()
        assertFalse(dialog.isShowing)
        // Closing the dialog also clears the static instance, so a later open starts with a fresh
        // dialog.
        assertNull(WebDialog.instance)
        main.destroy()
    }

    @Test
    fun theFullScreenPageLoadsAndItsScriptClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No caller callback is passed; only the activity, the URL and a new TrackData.
        WebFullScreenDialog.showWebDialog(activity, "http://127.0.0.1/video/1", TrackData.create())
        val dialog = ShadowDialog.getLatestDialog()
        val web = dialog.findViewById<WebView>(R.id.web_view)
        assertEquals("http://127.0.0.1/video/1", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "1Yuan.closeWebView", "{\"data\":{}}")
        // The close that the bridge call triggers is run by idling the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Only the dialog closes; its host activity is not finished.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun thePriceProtectRulesLoadTheirPageAndCloseOnTheirButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = PriceProtectRulesDialog(activity)
        // The URL is set before show, and after show that URL is the one loaded.
        dialog.url = "http://127.0.0.1/rules/price"
        dialog.show()
        assertEquals("http://127.0.0.1/rules/price", shadowOf(dialog.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
    }
}
