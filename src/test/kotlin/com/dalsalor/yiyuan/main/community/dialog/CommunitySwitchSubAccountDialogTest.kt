package com.dalsalor.yiyuan.main.community.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.main.game_gift.list.GameGiftListViewModel
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The sub-account dialog lists the user's roles in a game; the one confirmed becomes the default, marked next time. */
@RunWith(RobolectricTestRunner::class)
class CommunitySwitchSubAccountDialogTest {

    @get:Rule val backend = BackendRule()

    private fun rows(dialog: CommunitySwitchSubAccountDialog): RecyclerView {
        val list = dialog.findViewById<RecyclerView>(R.id.rv_sub_account)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return list
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun theRolesAreListedAndTheConfirmedOneBecomesTheDefault() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = GameGiftListViewModel(SavedStateHandle(mapOf("gameId" to 1001)))
        vm.refreshUserSubAccount()
        waitFor { vm.subAccountList.value != null && vm.defaultSubAccount.value != null }
        val first = CommunitySwitchSubAccountDialog(activity, vm.subAccountList.value!!,
            vm.defaultSubAccount.value!!.data, vm::onSubAccountSelected)
        first.show()
        var list = rows(first)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("S2服", row(list, 1).findViewById<TextView>(R.id.tv_server_name).text.toString())
        // No default yet: confirming without a pick only asks for one.
        first.findViewById<TextView>(R.id.confirm).performClick()
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast())
        assertTrue(first.isShowing)
        row(list, 1).performClick()
        waitFor { row(rows(first), 1).isSelected }
        first.findViewById<TextView>(R.id.confirm).performClick()
        assertFalse(first.isShowing)
        waitFor { vm.defaultSubAccount.value?.data?.status == 2 }

        val second = CommunitySwitchSubAccountDialog(activity, vm.subAccountList.value!!,
            vm.defaultSubAccount.value!!.data) {}
        second.show()
        list = rows(second)
        assertEquals(listOf(false, true), (0..1).map { row(list, it).isSelected })
    }
}
