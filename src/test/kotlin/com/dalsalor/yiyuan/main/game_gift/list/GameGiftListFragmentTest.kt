package com.dalsalor.yiyuan.main.game_gift.list

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.waitForFrames
import backend.signIn
import backend.texts
import backend.touch
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunitySwitchSubAccountDialog
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer

/**
 * The detail page's gift button opens the game's gift list; a claim first asks for the default role (the roles listed, the default marked), then the gift
 * is received (the 648 one after a mail confirmation) and its code copied from the received records.
 */
@RunWith(RobolectricTestRunner::class)
class GameGiftListFragmentTest {

    @get:Rule val backend = BackendRule()


    /** The rows' texts: name, or name + button */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        val button = row.findViewById<TextView>(R.id.tvReceive)
        row.findViewById<TextView>(R.id.tvName).text.toString() + if (button.visibility == android.view.View.VISIBLE) " [${button.text}]" else ""
    }

    private fun clickButton(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tvReceive).performClick()

    @Test
    fun aGiftIsClaimedForTheChosenRoleAndItsCodeCopied() {
        ShadowChoreographer.setPaused(true)
        signIn()
        UserManager.getInstance().requestUserData()
        waitForFrames { UserManager.getInstance().userData != null }
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1001, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        waitForFrames { activity.dataBean != null && activity.findViewById<android.view.View>(R.id.gift_button) != null }

        activity.findViewById<android.view.View>(R.id.gift_button).performClick()
        waitForFrames { activity.supportFragmentManager.findFragmentByTag(GameGiftListFragment.TAG)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag(GameGiftListFragment.TAG) as GameGiftListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvGift)
        waitForFrames { list.childCount == 4 }
        assertEquals(listOf("每周礼包", "星海远征 周礼包 [领取]", "648礼包", "星海远征 648礼包 [领取]"), rows(list))
        assertEquals("一键领取(2)", fragment.requireView().findViewById<TextView>(R.id.tvQuickReceive).text.toString())

        // no default role yet: the claim asks for one (确定 with none picked only asks again), and the one confirmed becomes the default
        clickButton(list, 1)
        val roles = { ShadowDialog.getLatestDialog() as CommunitySwitchSubAccountDialog }
        val row = { i: Int -> roles().findViewById<RecyclerView>(R.id.rv_sub_account).getChildAt(i) }
        waitForFrames { ShadowDialog.getLatestDialog() is CommunitySwitchSubAccountDialog && row(1)?.let { it.width > 0 && texts(it).contains("S2服") } == true }
        roles().findViewById<android.view.View>(R.id.confirm).performClick()
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast())
        row(0).performClick()
        waitForFrames { row(0).isSelected }
        roles().findViewById<android.view.View>(R.id.confirm).performClick()
        val tips = fragment.requireView().findViewById<TextView>(R.id.tvTips)
        waitForFrames { !roles().isShowing && tips.text.toString() == "星海旅人1号-S1服" }
        fragment.requireView().findViewById<TextView>(R.id.tvSwitch).performClick() // the role choice again: the default marked
        waitForFrames { roles().isShowing && row(0)?.isSelected == true && row(1)?.isSelected == false }
        roles().dismiss()

        clickButton(list, 1)
        waitForFrames { rows(list)[1] == "星海远征 周礼包 [复制]" }

        // the 648 gift goes to the game's mail: confirmed first, then its result dialog shows
        clickButton(list, 3)
        waitForFrames { ShadowDialog.getLatestDialog() is CommonDialog }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.common_dialog_positive).performClick()
        waitForFrames { ShadowDialog.getLatestDialog() is Get648giftResultDialog && rows(list)[3] == "星海远征 648礼包 [复制]" }
        val result = ShadowDialog.getLatestDialog() // the result: its action shows, and its close control closes it at a touch
        val close = result.findViewById<android.view.View>(R.id.iv_close)
        waitForFrames { close.height > 0 && result.findViewById<TextView>(R.id.tv_get).run { height > 0 && text.isNotEmpty() } } // its action, laid out
        touch(close)
        waitForFrames { !result.isShowing }

        // the received records hold both; the week gift's code goes to the clipboard
        fragment.requireView().findViewById<TextView>(R.id.tvShowReceived).performClick()
        waitForFrames { rows(list) == listOf("每周礼包", "星海远征 周礼包 [复制]", "648礼包", "星海远征 648礼包 [复制]") }
        clickButton(list, 1)
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.startsWith("GIFT-wk-1001-1-"))

        // my gifts list the week gift claimed here, with its game's icon
        BTApp.isConnect = true // the network is up, as the main screen's monitor finds it
        MyGiftListActivity.jump(activity)
        val mine = Robolectric.buildActivity(MyGiftListActivity::class.java,
            generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == MyGiftListActivity::class.java.name }).setup().get()
        waitForFrames { "礼包码：" + clip.primaryClip!!.getItemAt(0).text in texts(mine.window.decorView) }
        waitForFrames { mine.findViewById<ImageView>(R.id.iv_gift_icon).drawable is BitmapDrawable }
    }
}
