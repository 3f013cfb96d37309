/*
 * Drives the brightness API through its callback and checks four things. A system brightness of 51
 * reads back as 0.2, which is 51 out of Android's 0–255 range. A value of 1.7 is kept at the top
 * of the range, 1. A set call with no value fails. Keeping the screen on sets the window flag.
 */
package com.syvonix.lib.applet.api.device

import android.provider.Settings
import android.view.WindowManager
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenBrightnessApiTest {

    /**
     * Holds one entry per answer, in call order, so the whole sequence can be checked with one
     * list comparison.
     */
    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        // A success with no payload is recorded as "ok", and any failure as plain "fail", whatever
        // its payload.
        override fun onSuccess(result: JSONObject?) { results += result?.toString() ?: "ok" }
        override fun onFail(result: JSONObject?) { results += "fail" }
    }

    @Test
    fun brightnessClampsFallsBackToSystemAndKeepsScreenOn() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).get()
        val api = ScreenBrightnessApi(activity)
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51)

        api.invoke("getScreenBrightness", JSONObject(), callback)
        api.invoke("setScreenBrightness", JSONObject().put("value", 1.7), callback)
        api.invoke("getScreenBrightness", JSONObject(), callback)
        api.invoke("setScreenBrightness", JSONObject(), callback)
        api.invoke("setKeepScreenOn", JSONObject().put("keepScreenOn", true), callback)

        // The third entry shows that the 1.7 set earlier is read back clamped to 1.
        assertEquals(listOf("{\"value\":0.2}", "ok", "{\"value\":1}", "fail", "ok"), results)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
