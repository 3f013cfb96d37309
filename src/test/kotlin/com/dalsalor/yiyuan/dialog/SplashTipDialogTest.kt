/*
 * Tests SplashTipDialog.showIfNeeded, which keys its consent on the PrefStore int
 * first_open_private_1. The first run, with a null protocol, shows the tip: agreeing stores 1 and
 * lets the start go on once. A later call with protocol "1" shows nothing and goes on at once.
 * With 1 stored, protocol "2" brings SplashUpdateDialog; with -1 stored, the tip shows again, and
 * cancelling it finishes the activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tsch.stech.qtech.util.PrefStore

@RunWith(RobolectricTestRunner::class)
class SplashTipDialogTest {

    /**
     * MMKV is initialized with the activity when the field is built, which is before any test body
     * runs.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { MMKV.initialize(it) }

    @Test
    fun consentIsAskedOnceThenTheStartGoesOn() {
        // This counts how many times the start has been allowed to go on.
        var goneOn = 0
        SplashTipDialog.showIfNeeded(null, activity) { goneOn++ }
        val dialog = ShadowDialog.getLatestDialog() as SplashTipDialog
        assertTrue(dialog.isShowing)
        // The callback waits for consent, so it must not have run while the tip is showing.
        assertEquals(0, goneOn)

        dialog.binding.btnAgree.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, goneOn)
        // -1 is the default, so reading 1 proves that the agree click stored it.
        assertEquals(1, PrefStore.getIntWithContext(activity, "first_open_private_1", -1))

        // reset clears the recorded dialogs, so getLatestDialog returns null unless a new one
        // shows.
        ShadowDialog.reset()
        // The stored 1 matches protocol version "1", so no dialog should show.
        SplashTipDialog.showIfNeeded(ProtocolBean("1", 0), activity) { goneOn++ }
        assertNull(ShadowDialog.getLatestDialog())
        // The callback ran again without any click, which brings the count to 2.
        assertEquals(2, goneOn)
    }

    @Test
    fun aNewerProtocolAsksAgainAndRefusingClosesTheApp() {
        // A stored 1 is below protocol "2", so the update dialog shows instead of the tip.
        PrefStore.putInt("first_open_private_1", 1)
        SplashTipDialog.showIfNeeded(ProtocolBean("2", 0), activity) { }
        assertTrue(ShadowDialog.getLatestDialog() is SplashUpdateDialog)

        // With -1 stored, the app counts as never having consented, so the tip itself shows again.
        PrefStore.putInt("first_open_private_1", -1)
        SplashTipDialog.showIfNeeded(ProtocolBean("2", 0), activity) { }
        (ShadowDialog.getLatestDialog() as SplashTipDialog).binding.btnCancel.performClick()
        // Cancelling the tip finishes the host activity.
        assertTrue(activity.isFinishing)
    }
}
