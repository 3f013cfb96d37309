/*
 * Checks both calling styles of the system-info API on a 360×640 dp xhdpi screen. getWindowInfo
 * answers through the returning invoke as a JSON string with a ratio of 2 and sizes in dp.
 * getSystemInfo returns nothing that way and answers only through the callback.
 */
package com.syvonix.lib.applet.api.device

import android.os.Build
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SystemInfoApiTest {

    @Test
    fun syncAndAsyncSystemInfoInAppletPx() {
        val api = SystemInfoApi(Robolectric.buildActivity(FinAppHomeActivity::class.java).get())

        val window = JSONObject(api.invoke("getWindowInfo", JSONObject())!!)
        assertEquals("getWindowInfo:ok", window.getString("errMsg"))
        assertEquals(2.0, window.getDouble("pixelRatio"), 0.0)
        assertEquals(360, window.getInt("screenWidth"))
        assertEquals(640, window.getInt("screenHeight"))
        // getSystemInfo has no returning form, so the two-argument invoke yields null.
        assertNull(api.invoke("getSystemInfo", JSONObject()))

        var info: JSONObject? = null
        // The callback has run by the time invoke returns, because info is read right after with
        // no waiting.
        api.invoke("getSystemInfo", JSONObject(), object : ICallback {
            override fun onSuccess(result: JSONObject?) { info = result }
            override fun onFail(result: JSONObject?) {}
        })
        assertEquals(Build.MODEL, info!!.getString("model"))
        assertEquals("android", info!!.getString("platform"))
        assertEquals(360, info!!.getInt("windowWidth"))
        assertEquals("portrait", info!!.getString("deviceOrientation"))
    }
}
