/*
 * Runs an activity whose applet info marks it as a game and sends orientation requests through the
 * module's async handler. A known value changes requestedOrientation and answers ok. An unknown
 * value fails with a message and leaves the previous orientation in place. The sync handler
 * returns null for the same event. An event the module does not handle throws
 * ApiNotSupportedException instead of reaching the callback.
 */
package com.syvonix.lib.applet.api.game

import android.content.Intent
import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.api.ApiInvoker
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameConfigModuleTest {

    @Test
    fun setDeviceOrientationThroughTheAsyncHandler() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"game1\",\"isGame\":true}")).create().get()
        val module = GameConfigModule(activity)
        val results = mutableListOf<String>()
        val callback = object : ICallback {
            // Both paths record only errMsg, so success and failure are told apart by its text.
            override fun onSuccess(result: JSONObject?) { results += result!!.getString("errMsg") }
            override fun onFail(result: JSONObject?) { results += result!!.getString("errMsg") }
        }

        module.invokeAsync("setDeviceOrientation", "{\"value\":\"landscape\"}", callback)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // "sideways" is rejected, so the landscape set by the previous call is still requested.
        module.invokeAsync("setDeviceOrientation", "{\"value\":\"sideways\"}", callback)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        assertEquals(listOf("setDeviceOrientation:ok", "setDeviceOrientation:fail invalid orientation: sideways"), results)
        // setDeviceOrientation has no synchronous form, so invokeSync returns null.
        assertNull(module.invokeSync("setDeviceOrientation", "{}"))
        // Reaching the throw means the unknown name was accepted, so that counts as a test
        // failure.
        try {
            module.invokeAsync("getDeviceOrientation", "{}", callback)
            throw AssertionError("unknown event accepted")
        } catch (e: ApiInvoker.ApiNotSupportedException) {
        }
    }
}
