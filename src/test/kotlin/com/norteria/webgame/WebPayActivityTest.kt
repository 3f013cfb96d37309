/*
 * Follows an H5 game's payment from the game activity to WebPayActivity, and checks how the pay
 * page handles links to payment apps. A bridge call with payType 2 starts the pay page, which
 * loads the given url in its web view. The page's web view client takes over payment-app links.
 * When an activity resolves the link, the client starts it with that link and the page finishes.
 * When none resolves, the page shows a toast and stays open. A hand-built WebResourceRequest feeds
 * these links to the client directly.
 */
package com.norteria.webgame

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.WebResourceRequest
import com.norteria.webgame.activity.WebGameActivity2
import com.norteria.webgame.util.JumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An H5 game's WeChat payment opens the pay page, which hands the payment app's link to the system and closes. */
@RunWith(RobolectricTestRunner::class)
class WebPayActivityTest {

    @Test
    fun aGamePaymentOpensThePayPageAndItsAppLinkLeavesIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // Gives the package manager a launchable activity in the WeChat package, so the phone
        // appears to have that app.
        shadowOf(host.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(host.packageManager).addIntentFilterForActivity(wechat,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The same jump the app makes, with game type 0 and the portrait activity.
        JumpUtils.getInstance().jumpToWebGameActivity(host, "http://127.0.0.1/h5/g.html", 0, "tk", 7, "Game", "cover", WebGameActivity2::class.java, null)
        val controller = Robolectric.buildActivity(WebGameActivity2::class.java, shadowOf(host).nextStartedActivity).setup()
        val game = controller.get()
        // A payType 2 call carrying the pay url, which the game activity answers by starting the
        // pay page.
        game.jsApi.h5GamePay("{\"payType\":2,\"url\":\"http://127.0.0.1/pay?order=9\"}")
        val payIntent = shadowOf(game).nextStartedActivity
        assertEquals(WebPayActivity::class.java.name, payIntent.component!!.className)

        val pay = Robolectric.buildActivity(WebPayActivity::class.java, payIntent).setup().get()
        // The pay page loads exactly the url given in the pay call.
        assertEquals("http://127.0.0.1/pay?order=9", shadowOf(pay.webView).lastLoadedUrl)
        val appLink = Uri.parse("weixin://wap/pay?prepayid=9")
        val request = linkOpened(appLink)
        // A true return means the web view does not load the link itself.
        assertTrue(shadowOf(pay.webView).webViewClient.shouldOverrideUrlLoading(pay.webView, request))
        // The started activity carries the app link as its data.
        assertEquals(appLink, shadowOf(pay).nextStartedActivity.data)
        // Once the link is handed over, the pay page finishes.
        assertTrue(pay.isFinishing)
        // Destroys the game activity.
        controller.destroy()
    }

    @Test
    fun aPaymentAppThatIsNotInstalledIsToldAndThePayPageStays() {
        // The pay page is started directly with EXTRA_URL, with no game activity behind it.
        val pay = Robolectric.buildActivity(WebPayActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebPayActivity::class.java)
            .putExtra(WebPayActivity.EXTRA_URL, "http://127.0.0.1/pay?order=9")).setup().get()
        // no app on the phone takes the pay page's alipays:// link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // No activity in this test is registered for this scheme.
        val request = linkOpened(Uri.parse("alipays://platformapi/startapp?appId=20000067"))
        assertTrue(shadowOf(pay.webView).webViewClient.shouldOverrideUrlLoading(pay.webView, request))
        // The failed start shows up as a toast rather than an exception.
        assertEquals("未安装对应的支付应用", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
    }

    /** The pay page's web view opening a link in its main frame. */
    private fun linkOpened(link: Uri) = object : WebResourceRequest {
        // A main-frame GET with no redirect and no gesture, like a link the page opens by itself.
        override fun getUrl() = link
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
