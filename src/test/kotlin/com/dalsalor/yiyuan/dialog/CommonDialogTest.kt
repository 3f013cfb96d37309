/*
 * Runs without a backend and exercises CommonDialog through its Builder, and also TipKnowDialog.
 * The tests check that texts are bound, that unset parts stay hidden, that each button runs its
 * action and when a click closes the dialog. A single counter is shared by both CommonDialogs, so
 * its expected values add up across them.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.norteria.yiyuan.R

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    @Test
    fun buttonsRunTheirActionAndClose() {
        // setup() takes the activity through create, start and resume, so the dialogs have a live
        // window to show in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The second dialog's click brings this to 2 only because the first click already counted
        // 1.
        var confirmed = 0
        val dialog = CommonDialog.Builder(activity)
            .setTitle("温馨提示")
            .setContent("内容")
            .setPositiveButton("继续") { confirmed++ }
            .setNegativeButton("取消")
            .build()
        dialog.show()
        assertEquals("温馨提示", dialog.findViewById<TextView>(R.id.common_dialog_title)!!.text.toString())
        // The builder was given no sub-content, so that view must stay GONE.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.common_dialog_sub_content)!!.visibility)
        dialog.findViewById<View>(R.id.common_dialog_positive)!!.performClick()
        // The action has run exactly once for one click.
        assertEquals(1, confirmed)
        // Auto-dismiss was not turned off here, so the positive click also closes the dialog.
        assertFalse(dialog.isShowing)

        // With auto-dismiss off the action runs and the dialog stays; single button hides cancel.
        val kept = CommonDialog.Builder(activity).setSingleButton().setAutoDismiss(false)
            .setPositiveButton("OK") { confirmed++ }.build()
        // setSingleButton is what hides the negative button, even though no negative text was ever
        // given.
        kept.show()
        assertEquals(View.GONE, kept.findViewById<View>(R.id.common_dialog_negative)!!.visibility)
        kept.findViewById<View>(R.id.common_dialog_positive)!!.performClick()
        assertEquals(2, confirmed)
        // setAutoDismiss(false) keeps the dialog up after its action has run.
        assertTrue(kept.isShowing)
    }

    @Test
    fun theKnowTipClosesOnItsButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = TipKnowDialog(activity)
        dialog.show()
        // The know button alone is enough to close the tip.
        dialog.findViewById<View>(R.id.tv_know).performClick()
        assertFalse(dialog.isShowing)
    }
}
