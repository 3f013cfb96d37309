package com.dalsalor.yiyuan.dialog.nim

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The opened red packet's result: the award shown, the records it leads to, and the message for one that can't be opened. */
@RunWith(RobolectricTestRunner::class)
class OpenRedPacketResultDialogTest {

    private fun text(root: View, tag: String) = root.findViewWithTag<TextView>(tag).text.toString()

    @Test
    fun aVoucherAwardShowsAndTheDetailsOpenTheRecords() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NimManager.getInstance().teamId = "t1"
        val packet = RedEnvelopeBean(id = 7, pollingId = "p7", receiveStatus = 1, sendDec = "恭喜发财")
        val award = RecEnvelopeResultBean(minusMoney = 5, awardType = 1, voucherName = "5元无门槛代金券")
        OpenRedPacketResultDialog(activity, packet, awardData = award).show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView

        assertEquals("恭喜发财", text(root, "binding_2"))
        assertEquals("5", text(root, "binding_8"))
        assertEquals("5元无门槛代金券", text(root, "binding_10"))
        assertEquals("无门槛", text(root, "binding_11"))
        // a voucher shows its money row, not the points/coin icon
        assertEquals(View.VISIBLE, root.findViewWithTag<View>("binding_7").visibility)
        assertEquals(View.GONE, root.findViewWithTag<View>("binding_6").visibility)

        root.findViewById<View>(R.id.tv_req_des).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RedEnvelopeDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("t1", started.getStringExtra(RedEnvelopeDetailsActivity.KEY_TID))
        assertEquals("7", started.getStringExtra(RedEnvelopeDetailsActivity.KEY_HBID))
        assertFalse(dialog.isShowing)

        // a packet that can no longer be opened shows why instead of an award
        OpenRedPacketResultDialog(activity, RedEnvelopeBean(id = 8, status = 5), msg = "红包已过期").show()
        shadowOf(Looper.getMainLooper()).idle()
        val expired = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("红包已过期", text(expired, "binding_3"))
        assertEquals(View.VISIBLE, expired.findViewWithTag<View>("binding_3").visibility)
        assertEquals(View.GONE, expired.findViewWithTag<View>("binding_4").visibility)
    }
}
