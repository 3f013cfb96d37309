package com.dalsalor.yiyuan.main.user.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.main.user.helper.SmallAccountHelper
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Picking a sub-account on a game's voucher page: the stand-in's sub-accounts are offered and the one picked becomes the default. */
@RunWith(RobolectricTestRunner::class)
class VoucherListActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun thePickedSubAccountIsShownAsSelected() {
        signIn()
        // the intent VoucherListActivity.jump builds for game 1001
        val intent = Intent(RuntimeEnvironment.getApplication(), VoucherListActivity::class.java).putExtra("gameID", 1001)
        val screen = Robolectric.buildActivity(VoucherListActivity::class.java, intent).setup().get()
        waitFor { SmallAccountHelper.getAccounts()?.size == 2 }

        screen.binding.tvMessageSwitch.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<TextView>(R.id.ok_button).performClick()
        waitFor { screen.binding.tvMessageName.text.toString() == screen.getString(R.string.selected_account, "星海旅人2号") }
        assertEquals("role-1001-2", SmallAccountHelper.getDefaultAccount()?.account)
    }
}
