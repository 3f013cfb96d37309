package com.dalsalor.yiyuan.main.web

import android.app.Activity
import com.dalsalor.yiyuan.manager.UserManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

/** The web container's JS bridge: a local page is loaded and its calls through `_dsbridge` are answered. */
@RunWith(RobolectricTestRunner::class)
class JsApiTest {

    /** What the page gets back from `_dsbridge.call(method, args)`. */
    private fun call(webView: DWebView, method: String, args: String): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge")
        val answer = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args) as String
        return JSONObject(answer)
    }

    @Test
    fun aLocalPageCallsTheBridgeAndTheScreenReacts() {
        UserManager.getInstance().logout()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = DWebView(activity)
        val jsApi = JsApi.addJavascriptObject(webView, activity, null)
        var closed = false
        var style = ""
        jsApi.setCloseWeb { closed = true }
        jsApi.setTitleStyleListen { style = it }
        webView.loadUrl("file:///android_asset/local.html")
        assertEquals("file:///android_asset/local.html", shadowOf(webView).lastLoadedUrl)

        val user = call(webView, "1Yuan.getUser", "{\"data\":{}}")
        assertEquals(0, user.getInt("code"))
        assertFalse(user.getJSONObject("data").getBoolean("isLogin"))

        assertEquals(0, call(webView, "1Yuan.setTitleStyle", "{\"data\":{\"style\":\"dark\"}}").getInt("code"))
        assertEquals(0, call(webView, "1Yuan.preventBack", "{\"data\":{}}").getInt("code"))
        assertEquals(0, call(webView, "1Yuan.closeWebView", "{\"data\":{}}").getInt("code"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("dark", style)
        assertTrue(jsApi.isPrevent())
        assertTrue(closed)

        // an unknown method, and every method once the screen unregisters, fail with code -1
        assertEquals(-1, call(webView, "1Yuan.noSuchMethod", "{}").getInt("code"))
        jsApi.unregister()
        assertEquals(-1, call(webView, "1Yuan.getUser", "{}").getInt("code"))
    }
}
