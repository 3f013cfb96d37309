/*
 * Tests the JS bridge without running JavaScript. call reaches the object registered under
 * _dsbridge through the WebView shadow, invokes its call(String, String) by reflection and parses
 * the JSON string it returns. The first test wires JsApi to a bare activity and checks getUser,
 * title style, back prevention, closing, opening apps by package, unknown methods and the state
 * after unregister. The second test opens WebActivity and checks the right title button and the
 * share dialog. It reads each reply to the page from the last script the WebView was asked to
 * evaluate.
 */
package com.dalsalor.yiyuan.main.web

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wendu.dsbridge.DWebView

/** The web container's JS bridge: a local page is loaded and its calls through `_dsbridge` are answered. */
@RunWith(RobolectricTestRunner::class)
class JsApiTest {

    @get:Rule val backend = BackendRule()

    /** What the page gets back from `_dsbridge.call(method, args)`. */
    private fun call(webView: DWebView, method: String, args: String): JSONObject {
        // The shadow hands back the object added under that name; its class is not referenced
        // directly, so its method is found by reflection.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge")
        // isAccessible is set so that invoke works even when the declaring class is not public.
        val answer = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args) as String
        return JSONObject(answer)
    }

    @Test
    fun aLocalPageCallsTheBridgeAndTheScreenReacts() {
        // Logging out first makes getUser answer isLogin false.
        UserManager.getInstance().logout()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = DWebView(activity)
        // The returned JsApi is kept to set its listeners here and to call isPrevent and
        // unregister later.
        val jsApi = JsApi.addJavascriptObject(webView, activity, null)
        var closed = false
        var style = ""
        jsApi.setCloseWeb { closed = true }
        jsApi.setTitleStyleListen { style = it }
        webView.loadUrl("file:///android_asset/local.html")
        // The shadow only records the URL and runs no script from the page, which is why the
        // bridge is driven through call.
        assertEquals("file:///android_asset/local.html", shadowOf(webView).lastLoadedUrl)

        // Arguments are a JSON object with a data field, and a successful answer carries code 0.
        val user = call(webView, "1Yuan.getUser", "{\"data\":{}}")
        assertEquals(0, user.getInt("code"))
        assertFalse(user.getJSONObject("data").getBoolean("isLogin"))

        assertEquals(0, call(webView, "1Yuan.setTitleStyle", "{\"data\":{\"style\":\"dark\"}}").getInt("code"))
        assertEquals(0, call(webView, "1Yuan.preventBack", "{\"data\":{}}").getInt("code"))
        assertEquals(0, call(webView, "1Yuan.closeWebView", "{\"data\":{}}").getInt("code"))
        // The main looper is idled before style and closed are read, so listener work posted to
        // the main thread has run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("dark", style)
        assertTrue(jsApi.isPrevent())
        assertTrue(closed)

        // an installed app opens by its package; one not installed does not
        val app = RuntimeEnvironment.getApplication()
        val game = ComponentName("com.example.standin.game1001", "com.example.standin.game1001.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(game)
        // A MAIN and LAUNCHER filter lets the package manager resolve a launcher activity for the
        // package.
        shadowOf(app.packageManager).addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertTrue(call(webView, "1Yuan.openApkByPackageName", "{\"data\":{\"packageName\":\"${game.packageName}\"}}").getBoolean("data"))
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        // Here data is a bare string rather than an object with packageName, and that package is
        // not registered; the answer's data is false.
        assertFalse(call(webView, "1Yuan.openApkByPackageName", "{\"data\":\"com.example.none\"}").getBoolean("data"))

        // an unknown method, and every method once the screen unregisters, fail with code -1
        assertEquals(-1, call(webView, "1Yuan.noSuchMethod", "{}").getInt("code"))
        jsApi.unregister()
        assertEquals(-1, call(webView, "1Yuan.getUser", "{}").getInt("code"))
    }

    @Test
    fun aPageSetsTheRightButtonAndSharesThroughTheShareDialog() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.jump(caller, "file:///android_asset/local.html")
        // WebActivity is built from the intent jump started; the calls below go to the bridge on
        // its mBinding.webView.
        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val webView = page.mBinding.webView

        // a text button whose tap calls the page's handler
        call(webView, "1Yuan.setRightButton", """{"data":{"calll":"onShareTap","name":"分享"}}""")
        // Idling lets the title change reach tv_title_right1 before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("分享", page.findViewById<TextView>(R.id.tv_title_right1).text.toString())
        page.findViewById<View>(R.id.ll_title_right1).performClick()
        // The tap shows up only as script handed to the WebView, naming the handler that was
        // passed as calll.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"method\":\"onShareTap\""))

        // the page's share opens the share dialog; its copied link is reported to the page's handler
        call(webView, "1Yuan.share", """{"data":{"id":"1001","fromType":4,"url":"http://127.0.0.1/share/1001","callHandler":"onShared"}}""")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // 0x40000000 is MeasureSpec.EXACTLY, so the sheet is measured at exactly 4320 by 2400 and
        // its buttons get sizes before tap walks them.
        sheet.measure(4320 or 0x40000000, 2400 or 0x40000000)
        sheet.layout(0, 0, 4320, 2400)
        // tap returns true only if a clickable view whose whole text is 复制链接 was found and its
        // click ran.
        assertTrue(tap(sheet, "复制链接"))
        // The callHandler onShared from the share call receives data [true] through
        // _handleMessageFromNative.
        assertEquals("window._handleMessageFromNative({\"method\":\"onShared\",\"data\":[true]})", shadowOf(webView).lastEvaluatedJavascript)
    }

    /**
     * A view matches when it has a click listener and texts gives exactly the one string.
     * Otherwise its children are tried in order, and any stops at the first match. The result is
     * false when nothing matches or when v is not a ViewGroup.
     */
    private fun tap(v: View, text: String): Boolean = if (v.hasOnClickListeners() && texts(v) == listOf(text)) v.performClick()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { tap(g.getChildAt(it), text) } } == true
}
