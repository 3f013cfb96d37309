/*
 * Launches SplashActivity from the package's own launch intent and follows it through the privacy
 * dialog to the ad. Agreeing in the dialog lets the ad load from the backend rule. The countdown
 * is then driven by advancing the main looper's clock, and a click on divider starts both the ad's
 * game and the main screen before the splash finishes. The second test skips all of this by
 * handing handleAd an ad that has no image.
 */
package com.dalsalor.yiyuan.main.splash

import android.view.View
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.bean.splash.ADData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The launcher: after the privacy dialog the stand-in's splash ad counts down, and tapping it opens its game over Main. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theSplashAdCountsDownAndItsGameLinkOpensTheGame() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives the intent a launcher would send, so the splash sees the
        // same action and category as a real cold start.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The dialog appears asynchronously, and getLatestDialog can be null until then, which is
        // why the check uses ?.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        waitFor { splash.adData != null }
        assertEquals(View.VISIBLE, splash.binding.adImage.visibility)
        assertEquals("3", splash.binding.titleText.text.toString())
        // Advancing the main looper clock by one second runs the countdown's pending step, which
        // takes the text from 3 to 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("2", splash.binding.titleText.text.toString())

        splash.binding.divider.performClick()
        // the game over Main (the last started comes first)
        val game = shadowOf(splash).nextStartedActivity
        assertEquals(GameInfoActivity::class.java.name, game.component!!.className)
        // A second pop must find MainActivity; if the splash had started only the game, this would
        // be null and the dereference would fail.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Zero is the default for a missing extra, so a match on 1001 also proves the key was set.
        assertEquals(1001, game.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anAdWithoutAnImageOpensMainAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // handleAd is called directly, with no agreement in the dialog and no wait for the
        // backend's ad; the ad has a linkType and a jumpurl but no image.
        splash.handleAd(ADData(linkType = 2, jumpurl = "1001"))
        // The ?. chain turns a missing start into a null that fails the comparison instead of
        // throwing.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
