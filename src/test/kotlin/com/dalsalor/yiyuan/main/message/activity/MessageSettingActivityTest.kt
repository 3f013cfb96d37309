/*
 * Checks that a message-type switch in MessageSettingActivity keeps its state across openings.
 * open taps the centre's settings icon, builds the settings screen from the started intent and
 * waits until both named rows are listed; switchOf casts the row's holder to MVVMBaseViewHolder to
 * reach its bound switch. The test turns the first switch off, opens the screen a second time from
 * the same centre and waits until the first row reads off while the second is still on.
 */
package com.dalsalor.yiyuan.main.message.activity

import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBinding
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBinding
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings icon of the message centre opens the per-type switches; a switch turned off stays off on reopening. */
@RunWith(RobolectricTestRunner::class)
class MessageSettingActivityTest {

    @get:Rule val backend = BackendRule()

    private fun open(center: MessageCenterActivity): RecyclerView {
        center.binding.ivSetting.performClick()
        val settings = Robolectric.buildActivity(MessageSettingActivity::class.java, shadowOf(center).nextStartedActivity)
            .setup().get()
        val list = settings.binding.recyclerView
        waitFor { texts(list).containsAll(listOf("互动消息", "游戏服务")) }
        return list
    }

    /**
     * The binding's type argument is erased at runtime, so this cast checks only the holder class,
     * not the binding type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun switchOf(list: RecyclerView, row: Int) =
        (list.findViewHolderForAdapterPosition(row) as MVVMBaseViewHolder<ItemMessageSettingBinding>).mBinding.switchButton

    @Test
    fun aSwitchTurnedOffStaysOff() {
        signIn()
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val first = open(center)
        assertEquals(true, switchOf(first, 0).isChecked)
        switchOf(first, 0).isChecked = false

        val again = open(center)
        waitFor { !switchOf(again, 0).isChecked && switchOf(again, 1).isChecked }
    }
}
