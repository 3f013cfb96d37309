/*
 * Starts BalanceVoucherDetailActivity through its start helper from a plain caller, builds the
 * screen from that intent, and waits for the backend rule's use records to fill the list. The
 * helper stores the numeric id as a string extra. Once the records load, the screen must hide the
 * empty view and stop the refresh spinner.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.view.View
import backend.BackendRule
import backend.texts
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A balance voucher's detail screen lists its use records from the backend. */
@RunWith(RobolectricTestRunner::class)
class BalanceVoucherDetailActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun showsTheUseRecords() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        BalanceVoucherDetailActivity.start(caller, 7, 3)
        val intent = shadowOf(caller).nextStartedActivity
        // start receives the Int 7, but the extra is read as a String, so the helper has to
        // convert it.
        assertEquals("7", intent.getStringExtra(BalanceVoucherDetailActivity.VOUCHER_ID))
        val screen = Robolectric.buildActivity(BalanceVoucherDetailActivity::class.java, intent).setup().get()

        // Polled until exactly two texts show in the list.
        waitFor { texts(screen.binding.recyclerView).size == 2 }
        assertEquals("2026-12-10 20:15 星海远征 -6 余额24", texts(screen.binding.recyclerView)[0])
        assertEquals(View.GONE, screen.binding.emptyView.visibility)
        // isRefreshing must be false, which shows the load finished rather than stalling
        // mid-refresh.
        assertFalse(screen.binding.refreshLayout.isRefreshing)
    }
}
