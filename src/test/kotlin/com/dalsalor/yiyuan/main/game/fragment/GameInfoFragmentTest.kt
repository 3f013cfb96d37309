package com.dalsalor.yiyuan.main.game.fragment

import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.dialog.GiftWelfareDialog
import com.dalsalor.yiyuan.main.game.dialog.OpenServiceDialog
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.coroutines.runBlocking
import tsch.stech.qtech.util.LoginHelper
import androidx.recyclerview.widget.RecyclerView
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A game's details tab: its tag chips show their names, its detail button opens the introduction, its open-server line the server schedule (a coming game's says it has none yet; a reminder set asks to bind
 * what is not bound), its welfare button the welfare to claim. */
@RunWith(RobolectricTestRunner::class)
class GameInfoFragmentTest {

    @get:Rule val backend = BackendRule()

    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theDetailsTabOpensTheIntroductionAndTheServerSchedule() {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1001, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        waitForFrames { activity.supportFragmentManager.fragments.any { it is GameInfoFragment && it.view != null } }
        val info = activity.supportFragmentManager.fragments.first { it is GameInfoFragment }
        val tab = DataBindingUtil.findBinding<FragmentGameInfoBinding>(info.requireView())!!
        waitForFrames { tab.gameInfo != null }
        waitForFrames { texts(tab.gameInfoItem.tabRecycler).containsAll(listOf("角色扮演", "科幻")) } // the tag chips show their names

        tab.gameInfoItem.sublayout.detailButton.performClick()
        val intro = ShadowDialog.getShownDialogs().filterIsInstance<GameIntroductionDialog>().single()
        waitForFrames { texts(intro.window!!.decorView).containsAll(listOf("版本号：1.2.0", "驾驶星舰穿越星海，与伙伴一起开拓新航线。")) }
        intro.dismiss()

        tab.gameInfoItem.subtitleText.performClick()
        val servers = ShadowDialog.getShownDialogs().filterIsInstance<OpenServiceDialog>().single()
        waitForFrames {
            val root = servers.window!!.decorView
            root.measure(0, 0)
            root.layout(0, 0, 1080, 4000)
            "S1服" in texts(root)
        }
        servers.dismiss()

        // the game's welfare: its 648 gift and its new-player voucher, both to claim
        val welfareBlock = tab.gameInfoItem.sublayout
        waitForFrames { welfareBlock.title == "可领取(2)" }
        welfareBlock.voucherButton.performClick()
        val welfare = ShadowDialog.getShownDialogs().filterIsInstance<GiftWelfareDialog>().single()
        waitForFrames {
            val root = welfare.window!!.decorView
            root.measure(0, 0)
            root.layout(0, 0, 1080, 4000)
            texts(root).containsAll(listOf("星海远征 648礼包", "星海远征新人券", "领取"))
        }
        welfare.dismiss()

        // a tag chip opens its ranking under the chip's title
        val chips = tab.gameInfoItem.tabRecycler
        waitForFrames { (chips.adapter?.itemCount ?: 0) > 0 }
        val chip = chips.adapter!!.createViewHolder(chips, chips.adapter!!.getItemViewType(0)).also { chips.adapter!!.bindViewHolder(it, 0) }
        chip.itemView.performClick()
        assertEquals("角色扮演榜", shadowOf(activity).nextStartedActivity.getStringExtra("TAG_TITLE"))
    }

    private fun details(gameId: Int): FragmentGameInfoBinding {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), gameId, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        waitForFrames { activity.supportFragmentManager.fragments.any { it is GameInfoFragment && it.view != null } }
        val tab = DataBindingUtil.findBinding<FragmentGameInfoBinding>(activity.supportFragmentManager.fragments.first { it is GameInfoFragment }.requireView())!!
        waitForFrames { tab.gameInfo != null }
        return tab
    }

    private fun schedule(tab: FragmentGameInfoBinding, shows: String): android.view.View {
        // as in the test above: the page's scroll view takes a touch here under Robolectric's paused frames
        tab.gameInfoItem.subtitleText.performClick()
        val root = ShadowDialog.getShownDialogs().last { it is OpenServiceDialog && it.isShowing }.window!!.decorView
        waitForFrames { root.measure(0, 0); root.layout(0, 0, 1080, 4000); shows in texts(root) }
        return root
    }

    @Test
    fun aComingGameHasNoServersYetAndAReminderAsksToBindWeChatOnly() {
        schedule(details(1009), "暂无开服信息")

        signIn() // the first user: a bound phone, no WeChat
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val servers = schedule(details(1001), "S1服").findViewById<RecyclerView>(R.id.recycler_view)
        waitForFrames { servers.getChildAt(0)?.width ?: 0 > 0 }
        touch(servers.getChildAt(0))
        waitForFrames { ShadowDialog.getShownDialogs().any { it is DialogReserveBindTip } }
        val tip = ShadowDialog.getShownDialogs().first { it is DialogReserveBindTip }.window!!.decorView
        waitForFrames { texts(tip).let { "绑定微信" in it && "绑定手机" !in it } } // its binding shows the buttons at the next frame
    }
}
