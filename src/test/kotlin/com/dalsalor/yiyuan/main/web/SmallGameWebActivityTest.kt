/*
 * Drives the mini-game web page and Main's spread float through Robolectric. Activities started by
 * `jump` are not launched automatically, so each one is built from the intent recorded on its
 * caller's shadow. Work that lands asynchronously is polled with `waitFor` or `waitFor`-style
 * helpers until the asserted state appears. The `@Before`/`@After` pair sets the global
 * `BTApp.isConnect` to true for every test and clears it afterwards, so that flag does not leak
 * between tests that share the process.
 */
package com.dalsalor.yiyuan.main.web

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import android.graphics.Rect
import backend.BackendRule
import backend.openMainAfterSpread
import backend.signIn
import backend.touch
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.dialog.SmallGameEnterTipDialog
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.dialog.SmallGameGiftCodeDialog
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.dalsalor.yiyuan.app.BTApp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The mini-game promotion page: a guest is asked to sign in first; the page's level-3 arrival claims the gift code. */
@RunWith(RobolectricTestRunner::class)
class SmallGameWebActivityTest {

    @get:Rule val backend = BackendRule()

    /**
     * Depth-first search for the first WebView under `v`. A WebView is returned as is, and a
     * ViewGroup's children are tried in index order. A leaf that is not a WebView, or an empty
     * group, yields null.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun arrive(web: WebView, level: Int) {
        // A minimal GET to the arrive endpoint, marked as a non-main-frame, non-redirect request
        // without a gesture, which is what a sub-resource fetch from the page would carry.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1/appapi/minigamespread/arrive?level=$level")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The page's own scripts do not run here, so the client is called directly as the WebView
        // would call it. The returned response is ignored; only the side effects, such as the
        // dialog, are checked.
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request)
    }

    // the network is up, as the main screen's network watch records it
    @Before fun online() { BTApp.isConnect = true }

    /**
     * Resets the static flag so later tests start with the network down.
     */
    @After fun offline() { BTApp.isConnect = false }

    @Test
    fun aGuestIsAskedToSignInAndLevelThreeClaimsTheGiftCode() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmallGameWebActivity.jump(host, "http://127.0.0.1/mini/spread.html")
        // The page is built from the intent that `jump` left on the host, so it receives exactly
        // the extras `jump` set.
        val page = Robolectric.buildActivity(SmallGameWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // `single()` fails if the enter tip is missing or shown more than once.
        val tip = ShadowDialog.getShownDialogs().filterIsInstance<SmallGameEnterTipDialog>().single()
        tip.findViewById<View>(R.id.enter_button).performClick()
        // As a guest, entering starts the phone sign-in screen instead of going on into the game.
        assertTrue(shadowOf(page).nextStartedActivity.component!!.className.endsWith("PhoneAuthActivity"))
        signIn()
        UserManager.getInstance().requestUserData() // as the login screen does once signed in
        // The tip closes only once the refreshed user data shows a signed-in user.
        waitFor { !tip.isShowing }

        val web = webView(page.window.decorView)!!
        assertEquals("http://127.0.0.1/mini/spread.html", shadowOf(web).lastLoadedUrl)
        arrive(web, 3)
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<SmallGameGiftCodeDialog>().firstOrNull() }
        waitFor { shown() != null }
        // The code must match the form 礼包码：MINI-<digits>-<digits>.
        assertTrue(texts(shown()!!.window!!.decorView).any { it.matches(Regex("礼包码：MINI-\\d+-\\d+")) }) // the user's own code for the game
    }

    @Test
    fun theSpreadsFloatCoversNoTabAndATouchOpensThePage() {
        // a user who came by the mini-game's spread: Main opens its page once, then keeps its float
        val main = openMainAfterSpread(InitModel(gameId = 1006, spreadType = 1, launchH5GameDialogType = 1, spreadJumpH5Url = "http://127.0.0.1/mini/spread.html")).get()
        // The float is the countdown view's parent. The lambda re-reads it on each call because
        // the view may not exist yet.
        val float = { main.findViewById<View>(R.id.countdown_view)?.parent as View? }
        // Waits for a laid-out, non-zero width so the rectangle checks below compare real
        // positions.
        waitFor { float()?.isShown == true && float()!!.width > 0 }
        // Drains every started activity, including the page Main opened once for the spread, so
        // the next null check sees only what the tab touch starts.
        while (shadowOf(main).nextStartedActivity != null) continue
        val mine = main.findViewById<View>(R.id.ll_game)
        // Window rectangle of a view; for example, a 100×50 view at (10,20) gives
        // Rect(10,20,110,70).
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertFalse(Rect.intersects(at(float()!!), at(mine)))
        touch(mine) // 我的 takes its touch
        assertNull(shadowOf(main).nextStartedActivity)
        touch(float()!!)
        assertEquals(SmallGameWebActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
