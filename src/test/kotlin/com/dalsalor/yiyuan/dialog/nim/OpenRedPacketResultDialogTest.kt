package com.dalsalor.yiyuan.dialog.nim

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBindingImpl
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
import backend.texts

/** A red packet to open shows who sent it, their words and the shares taken; the opened red packet's result: the award shown, the records it leads to, and the message for one that can't be opened. */
@RunWith(RobolectricTestRunner::class)
class OpenRedPacketResultDialogTest {

    // data binding clears the layout's binding_N tags, so the views are read through the binding
    private fun binding(root: View) =
        DataBindingUtil.findBinding<DialogResultRedPacketBindingImpl>(root.findViewById(R.id.tv_req_des))!!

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
        val b = binding(root)

        assertEquals("恭喜发财", b.descText.text.toString())
        assertEquals("5", b.moneyText.text.toString())
        assertEquals("5元无门槛代金券", b.voucherNameText.text.toString())
        assertEquals("无门槛", b.voucherTypeText.text.toString())
        // a voucher shows its money row, not the points/coin icon
        assertEquals(View.VISIBLE, b.coinRow.visibility)
        assertEquals(View.GONE, b.awardIconImage.visibility)

        root.findViewById<View>(R.id.tv_req_des).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RedEnvelopeDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("t1", started.getStringExtra(RedEnvelopeDetailsActivity.KEY_TID))
        assertEquals("7", started.getStringExtra(RedEnvelopeDetailsActivity.KEY_HBID))
        assertFalse(dialog.isShowing)

        // a packet that can no longer be opened shows why instead of an award
        OpenRedPacketResultDialog(activity, RedEnvelopeBean(id = 8, status = 5), msg = "红包已过期").show()
        shadowOf(Looper.getMainLooper()).idle()
        val expired = binding(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals("红包已过期", expired.actionButton.text.toString())
        assertEquals(View.VISIBLE, expired.actionButton.visibility)
        assertEquals(View.GONE, expired.contentLayout.visibility)
    }

    @Test
    fun aPacketToOpenShowsItsSenderWordsAndShares() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        OpenRedPacketDialog.show(activity, RedEnvelopeBean(id = 8, status = 1, nickName = "龙骑小队长", name = "积分红包", sendDec = "大吉大利", nowNum = 1, peoNum = 3))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(listOf("龙骑小队长", "大吉大利", "1/3", "开"), shown.filter { it.isNotEmpty() })

        // a packet without words shows its name
        OpenRedPacketDialog.show(activity, RedEnvelopeBean(id = 9, status = 1, nickName = "龙骑小队长", name = "积分红包"))
        shadowOf(Looper.getMainLooper()).idle()
        assert("积分红包" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
