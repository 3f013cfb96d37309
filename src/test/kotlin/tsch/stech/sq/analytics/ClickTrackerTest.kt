/*
 * Drives ClickTracker's link routing from a Robolectric activity and reads the started intents
 * from the application's shadow to see which screen each link opens. Scheme links go through
 * handleSchemeIntent or dispatch, link types through jumpByLink, and message texts through
 * handleLinkClick and handleDownload. A refused link returns false and starts nothing, which the
 * tests check by finding no intent queued after it.
 */
package tsch.stech.sq.analytics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.game.sdk.bean.MiniGameInfo
import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dalsalor.yiyuan.utils.GsonUtils
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ClickTrackerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A created, started and resumed activity for the calls that take one; the intents it starts
     * land in the queue that next reads.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun linkIntent(link: String) = Intent().setData(Uri.parse(link))

    /**
     * Removes the oldest started intent, so each call takes one, and null means nothing more was
     * started.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun schemePathsOpenTheirScreens() {
        // The path query parameter holds the target page, which reaches the web screen as the url
        // extra.
        assertTrue(ClickTracker.handleSchemeIntent(activity, linkIntent("yiyuan://norteria/web?path=https://share.example/page")))
        next()!!.let {
            assertEquals(ClickTracker.ACTIVITY_WEB, it.component!!.className)
            assertEquals("https://share.example/page", it.getStringExtra("url"))
        }

        val json = GsonUtils.toJson(MiniGameInfo(7, "Seven", "app7"))
        // The mini-game info goes in jsonParams as URL-encoded JSON; the started intent passes it
        // on as FinAppInfo JSON that keeps the appId app7.
        val shortcut = "yiyuan://norteria/jumpMiniGame?jsonParams=" + URLEncoder.encode(json, "utf-8")
        assertTrue(ClickTracker.dispatch(activity, linkIntent(shortcut)))
        next()!!.let {
            assertEquals(AppletApiManager.HOST_ACTIVITY, it.component!!.className)
            val info = gSon.fromJson(it.getStringExtra(AppletApiManager.EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
            assertEquals("app7", info.appId)
        }

        // Another scheme or host is not the app's link; an unknown path has no route.
        assertFalse(ClickTracker.handleSchemeIntent(activity, linkIntent("https://norteria/web?path=x")))
        assertFalse(ClickTracker.handleSchemeIntent(activity, linkIntent("yiyuan://other/web?path=x")))
        assertFalse(ClickTracker.handleSchemeIntent(activity, linkIntent("yiyuan://norteria/unknown")))
        // jsonParams that is not valid JSON is refused and the test goes on, with no exception.
        assertFalse(ClickTracker.dispatch(activity, linkIntent("yiyuan://norteria/jumpMiniGame?jsonParams=broken")))
        assertNull(next())
    }

    @Test
    fun aWebLinkToAnotherHostOpensNothing() {
        // A path on a host other than share.example above is refused.
        assertFalse(ClickTracker.handleSchemeIntent(activity, linkIntent("yiyuan://norteria/web?path=https://other.example/page")))
        assertNull(next())
    }

    @Test
    fun linkTypesOpenTopicGameAndWeb() {
        // Called with the application, not an activity, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK, which Android needs for a screen started from outside an
        // activity.
        assertTrue(ClickTracker.jumpByLink(app, 1, "55", 0, null))
        next()!!.let {
            assertEquals(ClickTracker.ACTIVITY_GAME_TOPIC, it.component!!.className)
            assertEquals("55", it.getStringExtra("id"))
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        // Type 2 turns the id text into the int gameId extra, type 3 passes the link on as url,
        // and type 9 has no route.
        assertTrue(ClickTracker.jumpByLink(activity, 2, "1001", 0, null))
        assertEquals(1001, next()!!.getIntExtra("gameId", -1))
        assertTrue(ClickTracker.jumpByLink(activity, 3, "http://127.0.0.1/a", 0, null))
        assertEquals("http://127.0.0.1/a", next()!!.getStringExtra("url"))
        assertFalse(ClickTracker.jumpByLink(activity, 9, "x", 0, null))
        assertNull(next())
    }

    @Test
    fun messageLinksOpenByTypeOrAsWebPages() {
        // Message text separates fields with &amp;, and type 2 opens the game screen.
        assertTrue(ClickTracker.handleLinkClick("type=2&amp;id=1001", null, null))
        assertEquals(1001, next()!!.getIntExtra("gameId", -1))
        // Text that begins as a link opens as a web page even though it holds type=2, and
        // getClickType gives 0 for such text.
        assertTrue(ClickTracker.handleLinkClick("https://127.0.0.1/x?type=2", null, null))
        assertEquals("https://127.0.0.1/x?type=2", next()!!.getStringExtra("url"))
        assertFalse(ClickTracker.handleLinkClick("id=7", null, null))
        assertNull(next())
        assertEquals(5, ClickTracker.getClickType("type=5&amp;openid=u1"))
        assertEquals(0, ClickTracker.getClickType("https://127.0.0.1/?type=5"))
    }

    @Test
    fun aGameLinkWithoutANumberOpensNothing() {
        // An empty id is refused by both entry points, so no game screen opens without a number.
        assertFalse(ClickTracker.handleLinkClick("type=2&amp;id=", null, null))
        assertFalse(ClickTracker.handleDownload("type=2&id=", activity, false, null))
        assertNull(next())
    }
}
