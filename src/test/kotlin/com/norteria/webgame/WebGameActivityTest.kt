package com.norteria.webgame

import android.app.Activity
import android.content.pm.ActivityInfo
import com.norteria.webgame.activity.LandWebGameActivity1
import com.norteria.webgame.activity.WebGameActivity2
import com.norteria.webgame.util.JumpUtils
import com.norteria.webgame.util.WebConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebGameActivityTest {

    private fun launch(clazz: Class<out WebGameActivity>, url: String, gameType: Int) =
        Robolectric.buildActivity(Activity::class.java).setup().get().let { host ->
            JumpUtils.getInstance().jumpToWebGameActivity(host, url, gameType, "tk", 7, "Game", "cover", clazz, null)
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(clazz.name, intent.component!!.className)
            Robolectric.buildActivity(clazz, intent).setup()
        }

    @Test
    fun playGameLoadsUrlInItsWebView() {
        val url = "http://127.0.0.1/h5/game.html?gid=7"
        val game = launch(LandWebGameActivity1::class.java, url, 1).get()
        assertEquals(url, shadowOf(game.webView).lastLoadedUrl)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.requestedOrientation)
        assertEquals(7, WebConstants.gameId)
        assertEquals("tk", WebConstants.appToken)
    }

    @Test
    fun portraitSlotRunsAppCallbacksUntilDestroyed() {
        val controller = launch(WebGameActivity2::class.java, "http://127.0.0.1/p.html", 0)
        val game = controller.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.requestedOrientation)
        JumpUtils.getInstance().getCallBack()!!.excuteFun("auth")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shadowOf(game.webView).lastEvaluatedJavascript.contains("\"method\":\"auth\""))
        controller.destroy()
        assertNull(JumpUtils.getInstance().getCallBack())
    }
}
