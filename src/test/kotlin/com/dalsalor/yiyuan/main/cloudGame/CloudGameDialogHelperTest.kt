/*
 * Drives the shared CloudGameDialogHelper.instance on a plain Activity, using idleFor to advance
 * the main looper's clock toward the dialog's 30 s close. The test object registers on EventBus to
 * collect the ints posted under the exit tag. The first test checks the dialog's text and button,
 * that other dialogs stay away while it shows, and that the close sends exactly one exit. The
 * second checks that a dialog shown again is timed from its own start.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.norteria.yiyuan.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** The try-play time-out: its dialog, the tips it holds back, its own close after 30 s, and the exit it sends. */
@RunWith(RobolectricTestRunner::class)
class CloudGameDialogHelperTest {

    /**
     * Each int posted under the exit tag lands here while the test is registered.
     */
    private val exits = mutableListOf<Any>()

    @Subscriber(tag = "exit_cloud_brironor")
    fun onExit(code: Int) {
        exits += code
    }

    @Test
    fun timeOutDialogHoldsBackOtherTipsClosesAfter30sAndExitsTheGame() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = CloudGameDialogHelper.instance
        EventBus.getDefault().register(this)
        try {
            // No game data is passed, which is why the action button offers the download.
            helper.showTimeOutDialog(activity, null)
            assertTrue(helper.isTimeOutDialogShowing)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(
                activity.getString(R.string.cloud_brironor_time_out_content),
                dialog.findViewById<TextView>(R.id.common_dialog_content).text.toString()
            )
            // no game data: the action offers the download
            assertEquals("下载游戏", dialog.findViewById<TextView>(R.id.common_dialog_positive).text.toString())

            // while the time-out shows, the download tip and a second time-out dialog stay away
            helper.showDownloadTipDialog(activity, null)
            // Neither call adds a dialog, so the latest dialog is still the same object.
            helper.showTimeOutDialog(activity, null)
            assertSame(dialog, ShadowDialog.getLatestDialog())

            // The dialog is still up at 29 s and gone at 31 s, so it closes between those two
            // points.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
            assertTrue(helper.isTimeOutDialogShowing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(helper.isTimeOutDialogShowing)
            // The close posts exactly one exit, carrying 5021012.
            assertEquals(listOf<Any>(5021012), exits)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun aTimeOutDialogShownAgainKeepsItsOwn30s() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = CloudGameDialogHelper.instance
        helper.showTimeOutDialog(activity, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // At 20 s the negative button closes the first dialog before its timer runs out.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.common_dialog_negative).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(helper.isTimeOutDialogShowing)

        // the first dialog's close, due 10 s later, leaves the second one up
        helper.showTimeOutDialog(activity, null)
        // The second dialog appears at 20 s, and the first's close would fall at 30 s, which is 10
        // s into the second. It is still up at 15 s and gone by 31 s, so it follows its own 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertTrue(helper.isTimeOutDialogShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertFalse(helper.isTimeOutDialogShowing)
    }
}
