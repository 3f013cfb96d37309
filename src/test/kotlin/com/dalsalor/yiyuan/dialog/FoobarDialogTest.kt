/*
 * Opens AboutActivity and clicks the version view six times, checking that no FoobarDialog has
 * appeared, and then once more, after which exactly one must show. Its game-test button then
 * reaches the backend, and the toast lists the test user ids.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.main.user.activity.AboutActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** About → seven taps on the version open the hidden debug dialog; its game-test button shows the backend's test users. */
@RunWith(RobolectricTestRunner::class)
class FoobarDialogTest {

    @get:Rule val backend = BackendRule()

    /**
     * Covers every dialog that Robolectric has recorded as shown, keeping only the debug dialogs.
     */
    private fun debugDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<FoobarDialog>()

    @Test
    fun sevenTapsOnTheVersionOpenTheDebugDialog() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = about.findViewById<View>(R.id.ech)
        repeat(6) { version.performClick() }
        // Six clicks are one short, so the dialog must not exist yet.
        assertEquals(0, debugDialogs().size)
        version.performClick()
        // single() fails both when no dialog opened and when more than one did.
        val dialog = debugDialogs().single()

        dialog.findViewById<View>(R.id.foobar_game_test)!!.performClick()
        // The expected text is the two backend test user ids joined by a comma, with no spaces.
        waitFor { ShadowToast.getTextOfLatestToast() == "20001,20002" }
    }
}
