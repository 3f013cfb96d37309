/*
 * Runs without a backend. GiftCopyDialog shows a code, and its copy button puts that code on the
 * system clipboard, passes the clicked view to the callback and closes. GiftGuideTipKnowDialog
 * calls its OnKnowListener once, closes, and writes is_first_open_gift as false to PrefStore.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tsch.stech.qtech.util.PrefStore

@RunWith(RobolectricTestRunner::class)
class GiftCopyDialogTest {

    @Test
    fun copyPutsTheCodeOnTheClipboardTellsTheCallerAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicked: View? = null
        // The lambda stores the view it is given, which is later compared by identity with the
        // copy button.
        val dialog = GiftCopyDialog(activity, "GIFT-1234") { clicked = it }
        dialog.show()
        assertEquals("GIFT-1234", dialog.findViewById<TextView>(R.id.tv_code).text.toString())

        val copy = dialog.findViewById<View>(R.id.btn_copy)
        copy.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's first item must carry the code as plain text.
        assertEquals("GIFT-1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertSame(copy, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theGiftGuideTipTellsItsListenerAndCountsAsSeen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var known = 0
        val dialog = GiftGuideTipKnowDialog(activity)
        // The listener is assigned before show and before the click that should call it.
        dialog.mListener = object : GiftGuideTipKnowDialog.OnKnowListener { override fun onKnow() { known++ } }
        dialog.show()
        dialog.findViewById<View>(R.id.know_button).performClick()
        assertEquals(1, known)
        assertFalse(dialog.isShowing)
        // The default is true, so reading false proves that the dialog wrote the flag and that it
        // was not just missing.
        assertFalse(PrefStore.getBoolean("is_first_open_gift", true))
    }
}
