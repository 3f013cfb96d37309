/*
 * Starts SplashActivity from the app's own launch intent, waits for the privacy dialog and taps
 * agree. It then checks what follows that consent: the splash-ad event reaching an EventReporter
 * sink, and UUIDManager receiving a guest id. EventReporter's sinks and its started flag are
 * global, so the After step removes this test's sink and clears started for the next test.
 */
package com.dalsalor.yiyuan.manager

import android.view.View
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import tsch.stech.sq.analytics.EventReporter

/** Analytics and device ids at the app's start: the launcher's privacy dialog, agreed, starts them. */
@RunWith(RobolectricTestRunner::class)
class SplashAnalyticsTest {

    @get:Rule val backend = BackendRule()
    /**
     * Keeps every key and property map the sink receives, in arrival order.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val sink = EventReporter.EventSink { key, props -> events += key to props }

    @After fun stopAnalytics() {
        EventReporter.removeSink(sink)
        EventReporter.started = false
    }

    private fun startAndAgree(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        // Built with the launch intent from the package manager, as the launcher would start the
        // app.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        return splash
    }

    @Test
    fun theShownSplashAdIsReportedWithTheStandInsAd() {
        EventReporter.addSink(sink)
        val splash = startAndAgree()
        // Waits for both the ad data on the activity and the event, so the event's values are read
        // only once they have been reported.
        waitFor { splash.adData != null && events.any { it.first == "reportStartPageStatus" } }
        // title, id, link type of the stand-in's splash ad; 1 = an ad was shown
        assertEquals("[星海远征 开服庆典, 1, 2, 1]", events.first { it.first == "reportStartPageStatus" }.second.values.toString())
    }

    @Test
    fun theDeviceGetsTheGuestIdItsInitAnswers() {
        startAndAgree()
        waitFor { UUIDManager.getInstance().hasUuid() }
        // A guest id comes only after the dialog is agreed, which is why startAndAgree runs first.
        assertTrue(UUIDManager.getInstance().uuid!!.startsWith("guest-"))
    }
}
