/*
 * Shows two SDK dialogs in a set-up activity and checks what they copy, report and return. The
 * gift dialog's clicks are sent through the applet client's main-process call handler, which the
 * test replaces with a recorder and clears afterwards. The sub-account dialog returns the user's
 * choice through the callback given to jump.
 */
package com.game.sdk.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.game.sdk.R
import com.game.sdk.finclip.helper.DataReportBean
import com.syvonix.lib.applet.client.AppletProcessApiManager
import com.syvonix.lib.applet.client.FinAppProcessClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GameSdkDialogsTest {

    /**
     * Built for each test instance, so every test gets its own activity and fragment manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // Clears the recorder so no later test reports into this test's list.
        FinAppProcessClient.appletProcessApiManager.mainProcessCallHandler = null
    }

    @Test
    fun giftCodeIsCopiedAndReported() {
        val reports = mutableListOf<String>()
        // Records only the name of each call, in order.
        FinAppProcessClient.appletProcessApiManager.mainProcessCallHandler =
            AppletProcessApiManager.MainProcessCallHandler { name, _, _ -> reports.add(name) }
        val dialog = ShortCutGiftDialog("GIFT-1", DataReportBean(7, "Game"))
        dialog.show(activity.supportFragmentManager, "gift")
        // Runs the pending fragment transaction so the dialog's view exists before it is clicked.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("GIFT-1", clipboard.primaryClip!!.getItemAt(0).text)
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        // Lets the dismissal commit before the fragment manager is checked.
        ShadowLooper.idleMainLooper()
        // Copy is reported before cancel, in the order of the clicks.
        assertEquals(listOf("smallgame_addreward_copy_click", "smallgame_addreward_cancel_click"), reports)
        assertNull(activity.supportFragmentManager.findFragmentByTag("gift"))
    }

    @Test
    fun switchSubAccountReportsTheChoice() {
        val choices = mutableListOf<Boolean>()
        SwitchSubAccountDialog.jump(activity, "alt1") { choices.add(it) }
        ShadowLooper.idleMainLooper()
        // single() also checks that exactly one fragment was added.
        val dialog = activity.supportFragmentManager.fragments.single() as SwitchSubAccountDialog
        dialog.requireView().findViewById<View>(R.id.ok).performClick()
        // Called from the application context rather than an activity, the second jump adds no
        // choice to the list.
        SwitchSubAccountDialog.jump(activity.applicationContext, "alt2") { choices.add(it) }
        assertEquals(listOf(true), choices)
    }
}
