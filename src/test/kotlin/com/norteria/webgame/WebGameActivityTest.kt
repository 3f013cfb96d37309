/*
 * Starts H5 game activities the way the app does, through JumpUtils from a host activity, and
 * checks what they load, which way they face, and how the page's bridge and the app's callbacks
 * reach them. The launch helper turns the host's started intent into a set-up activity controller,
 * so later steps can send new intents to it or destroy it. Page calls go through the web view's
 * _dsbridge interface by reflection, and one of them runs on a separate thread while the main
 * looper is idled. Answers to the page are read back as the last script the web view evaluated. A
 * mock web server supplies the icon for the desktop-shortcut case.
 */
package com.norteria.webgame

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Looper
import backend.idleUntil
import com.norteria.webgame.activity.LandWebGameActivity1
import com.norteria.webgame.activity.WebGameActivity2
import com.norteria.webgame.domin.ServiceListener
import com.norteria.webgame.util.JumpUtils
import com.norteria.webgame.util.WebConstants
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebGameActivityTest {

    private fun launch(clazz: Class<out WebGameActivity>, url: String, gameType: Int, listener: ServiceListener? = null, icon: String = "cover") =
        Robolectric.buildActivity(Activity::class.java).setup().get().let { host ->
            JumpUtils.getInstance().jumpToWebGameActivity(host, url, gameType, "tk", 7, "Game", icon, clazz, listener)
            // The token "tk", game id 7 and name "Game" are fixed, while the url, game type,
            // class, listener and icon vary. The host's next started intent must name the
            // requested class before the activity is built from it.
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(clazz.name, intent.component!!.className)
            Robolectric.buildActivity(clazz, intent).setup()
        }

    @Test
    fun playGameLoadsUrlInItsWebView() {
        val url = "http://127.0.0.1/h5/game.html?gid=7"
        // Game type 1 with the landscape activity.
        val controller = launch(LandWebGameActivity1::class.java, url, 1)
        val game = controller.get()
        assertEquals(url, shadowOf(game.webView).lastLoadedUrl)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.requestedOrientation)
        // Launching also stores the game id and token in WebConstants' shared fields.
        assertEquals(7, WebConstants.gameId)
        assertEquals("tk", WebConstants.appToken)
        // Back to the game in progress: no reload; another game in the same page: loaded.
        game.webView.loadUrl("about:blank")
        // Sending the same intent again leaves about:blank in place, so no reload happened.
        controller.newIntent(Intent(game.intent))
        assertEquals("about:blank", shadowOf(game.webView).lastLoadedUrl)
        val other = "http://127.0.0.1/h5/other.html"
        // Only a changed EXTRA_URL makes the activity load a page again.
        controller.newIntent(Intent(game.intent).putExtra(JumpUtils.EXTRA_URL, other))
        assertEquals(other, shadowOf(game.webView).lastLoadedUrl)
    }

    @Test
    fun portraitSlotRunsAppCallbacksUntilDestroyed() {
        var authAsked = 0
        // A dynamic proxy stands in for the app's listener. It counts auth calls and, by return
        // type, answers true for a boolean, an empty string for a String, and null otherwise.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceListener::class.java)) { _, m, _ ->
            if (m.name == "auth") authAsked++
            if (m.returnType == Boolean::class.javaPrimitiveType) true else if (m.returnType == String::class.java) "" else null
        } as ServiceListener
        // Game type 0 with the portrait activity, with the app's listener passed through.
        val controller = launch(WebGameActivity2::class.java, "http://127.0.0.1/p.html", 0, listener)
        val game = controller.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.requestedOrientation)
        // The game asks for real-name auth: the app is told, and "auth" later answers the game's handler.
        game.jsApi.redirectPage("{\"name\":\"jumpauthid\",\"callHandler\":\"1Yuan.authDone\"}")
        assertEquals(1, authAsked)
        // JumpUtils holds the running game's callback for as long as the game lives.
        val callBack = JumpUtils.getInstance().getCallBack()!!
        callBack.excuteFun("auth")
        // The answer script runs through the main looper, so the looper is idled before the script
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(game.webView).lastEvaluatedJavascript.contains("\"method\":\"1Yuan.authDone\""))
        callBack.excuteFun("onResume")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(game.webView).lastEvaluatedJavascript.contains("\"method\":\"onResume\""))
        // Destroying the activity clears the callback from JumpUtils.
        controller.destroy()
        assertNull(JumpUtils.getInstance().getCallBack())
    }

    /** The page's call through the game's bridge, as DSBridge's script makes it: `_dsbridge.call("1Yuan.<method>", {"data": arg})`. */
    private fun call(game: WebGameActivity, method: String, arg: String) =
        shadowOf(game.webView).getJavascriptInterface("_dsbridge").let { bridge ->
            JSONObject(bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
                .invoke(bridge, "1Yuan.$method", "{\"data\":$arg}") as String)
        }

    /** Runs [work] off the main thread, as the web view's bridge thread does, while the main looper runs on. */
    private fun <T> onBridgeThread(work: () -> T): T {
        // The work runs on its own thread, named JavaBridge.
        val task = FutureTask(work)
        Thread(task, "JavaBridge").start()
        // The main looper is idled while the test waits, so any main-thread work the call depends
        // on can run.
        idleUntil { task.isDone }
        // The task is already done by this point; get returns its result or rethrows what the work
        // threw.
        return task.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun theGamesCloseCallEndsTheGame() {
        val game = launch(WebGameActivity2::class.java, "http://127.0.0.1/p.html", 0).get()
        // The bridge answers with code 0, and the activity is finishing.
        assertEquals(0, call(game, "killGameProcess", "{}").getInt("code"))
        assertTrue(game.isFinishing)
    }

    @Test
    fun aGameOnTheDesktopIsToldToThePage() {
        // An 8×8 PNG that the server returns as the icon.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        MockWebServer().use { server ->
            server.dispatcher = object : Dispatcher() {
                // Every request, whatever its path, gets the same PNG.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(png))
            }
            // The icon argument is the server's url, so any fetch of the game's icon receives the
            // PNG.
            val game = launch(WebGameActivity2::class.java, "http://127.0.0.1/h5/game.html?gid=7", 0, icon = server.url("/icon.png").toString()).get()
            // the game's 添加到桌面: pinned through the launcher
            game.jsApi.shortPinCut("{}")
            val shortcuts = game.getSystemService(ShortcutManager::class.java)
            // Pinning completes asynchronously, so the looper is idled until the pinned list is
            // not empty.
            idleUntil { shortcuts.pinnedShortcuts.isNotEmpty() }
            // the page asks whether the game is on the desktop, naming no handler of its own
            assertEquals(true, onBridgeThread { call(game, "hasShortCut", "{}") }.getBoolean("data"))
            // After idling, the page is also told, through a script naming 1Yuan.shortPinCutStatus
            // with status true.
            shadowOf(Looper.getMainLooper()).idle()
            val answer = shadowOf(game.webView).lastEvaluatedJavascript
            // The script itself serves as the failure message.
            assertTrue(answer, answer.contains("\"method\":\"1Yuan.shortPinCutStatus\"") && answer.contains("\"status\":true"))
        }
    }
}
