/*
 * Pins a mini-game shortcut through ShortCutHelper and checks the shortcut, the reports and the
 * tips dialog that follow. The helper takes the activity, the game and an icon bitmap. When
 * pinning is supported, the shortcut is pinned at once, and the launcher's confirmation, delivered
 * on the main looper, leads to one report and a tips dialog of type 3. When pinning is
 * unsupported, nothing is pinned and a type 1 dialog points the user to settings. The event
 * reporter and data manager are shared state, set up per test and reset afterwards.
 */
package com.game.sdk.helper.shortcut

import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.dialog.ShortcutTipsDialog
import com.game.sdk.manager.FinAppProcessDataManager
import com.syvonix.lib.applet.client.FinAppProcessClient
import org.json.JSONObject
import tsch.stech.sq.analytics.EventReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShortCutHelperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The game's id 7, name and app id are what the shortcut's label, launch data and lookup are
     * checked against.
     */
    private val game = MiniGameInfo(7, "Game", "app7")
    /**
     * An 8×8 bitmap is enough to serve as the shortcut icon.
     */
    private val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)

    @After
    fun tearDown() {
        FinAppProcessClient.appletProcessApiManager.mainProcessCallHandler = null
        // Both globals are reset, so no test inherits the other's handler or current game.
        FinAppProcessDataManager.miniGameInfo = null
    }

    /**
     * Returns null when no tips dialog has been added under that tag.
     */
    private fun tipsDialog() =
        activity.supportFragmentManager.findFragmentByTag("ShortcutTipsDialog") as ShortcutTipsDialog?

    @Test
    fun pinsAShortcutThatReopensTheMiniGame() {
        // What the main process's event dispatcher reports, analytics on.
        val reports = mutableListOf<Pair<String, Map<String, Any?>>>()
        // The sink keeps each event key together with its properties.
        val sink = EventReporter.EventSink { key, properties -> reports.add(key to properties) }
        EventReporter.addSink(sink)
        // No events reach the sink unless started is true.
        EventReporter.started = true
        // The data manager holds the current game, which the report is expected to describe.
        FinAppProcessDataManager.miniGameInfo = game

        ShortCutHelper.createShortCut(activity, game, icon)

        // The shortcut is looked up by the app id "app7", not by the game id.
        assertTrue(ShortcutCore.INSTANCE.fetchExitShortcut(activity, "app7"))
        val pinned = activity.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("Game", pinned.shortLabel)
        val intent = pinned.intent!!
        assertEquals("com.dalsalor.yiyuan.main.splash.MiniGameLaunchActivity", intent.component!!.className)
        val data: Uri = intent.data!!
        assertEquals("/jumpMiniGame", data.path)
        // The game id travels as JSON inside the jsonParams query parameter.
        assertEquals(7, JSONObject(data.getQueryParameter("jsonParams")!!).getInt("gameId"))

        // the launcher's confirmation comes back: reported to the main process, then the success notice
        ShadowLooper.idleMainLooper()
        // Reporting is switched off and the sink removed before the assertions, so a failing check
        // cannot skip this cleanup.
        EventReporter.started = false
        EventReporter.removeSink(sink)
        assertEquals("trackDesktopResultsClick" to mapOf("gameId" to 7, "gameName" to "Game", "subAccount" to "成功"), reports.single())
        // Type 3 is the dialog that follows a confirmed pin.
        assertEquals(3, tipsDialog()!!.type)
    }

    @Test
    fun launcherWithoutPinSupportGetsTheSettingsGuide() {
        // The shadow shortcut manager now reports pinning as unsupported.
        shadowOf(activity.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)

        ShortCutHelper.createShortCut(activity, game, icon)
        // Runs the transaction that adds the tips dialog.
        ShadowLooper.idleMainLooper()

        // Nothing is pinned for app7.
        assertFalse(ShortcutCore.INSTANCE.fetchExitShortcut(activity, "app7"))
        val dialog = tipsDialog()!!
        assertEquals(1, dialog.type)
        assertEquals("去设置", dialog.requireView().findViewById<android.widget.TextView>(com.game.sdk.R.id.tv_goto).text)
    }
}
