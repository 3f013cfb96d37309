/*
 * ExitAppDialog is given a voucher for game 1003 and a callback that collects game ids. The
 * receive button passes 1003 once and leaves the dialog open; the close button dismisses it.
 */
package com.dalsalor.yiyuan.dialog.home

import android.app.Activity
import com.dalsalor.yiyuan.bean.main.PopBean
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exit-app voucher offer: receiving hands on the voucher's game and keeps the offer open; closing dismisses it. */
@RunWith(RobolectricTestRunner::class)
class ExitAppDialogTest {

    @Test
    fun receiveHandsOnTheGameAndCloseDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val received = ArrayList<Int>()
        val dialog = ExitAppDialog(activity, PopBean.VoucherVOBean(gameId = 1003)) { received.add(it) }
        dialog.show()
        // Idling the main looper runs any work posted during show before the buttons are clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        dialog.findViewById<android.view.View>(R.id.btn_receive).performClick()
        // Exactly one call with the voucher's game id, 1003.
        assertEquals(listOf(1003), received)
        // Receiving does not close the offer.
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.btn_close).performClick()
        assertFalse(dialog.isShowing)
    }
}
