/*
 * Exercises the details tab of GameInfoActivity with frames paused, so each waitForFrames drives
 * the page forward. details() opens a game's page and returns the tab binding once its game info
 * is bound. schedule() clicks the open-server line and polls the newest showing OpenServiceDialog
 * for a given text. The tests read dialog texts from windows they measure and lay out by hand, and
 * check started intents through Robolectric's shadows. Tests that need a user sign in first and
 * pass the user data to LoginHelper.onLoginSuccess.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.GameInfoBannerBean
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.main.game.adapter.GameInfoTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoRankTagViewHolder
import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.dialog.GiftWelfareDialog
import com.dalsalor.yiyuan.main.game.dialog.OpenServiceDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.main.game_gift.list.GameGiftListViewModel
import com.dalsalor.yiyuan.main.user.activity.VoucherDetailActivity
import androidx.lifecycle.SavedStateHandle
import android.widget.TextView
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
import org.robolectric.shadows.ShadowToast

/** A game's details tab: its tag chips show their names, its detail button opens the introduction, its open-server line the server schedule (a coming game's says it has none yet; a reminder set asks to bind
 * what is not bound), its welfare button the welfare to claim, a claimed voucher's row 去使用 its voucher. */
@RunWith(RobolectricTestRunner::class)
class GameInfoFragmentTest {

    @get:Rule val backend = BackendRule()

    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theDetailsTabOpensTheIntroductionAndTheServerSchedule() {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1001, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        // The fragment is polled for until it has a view, since requireView below throws without
        // one.
        waitForFrames { activity.supportFragmentManager.fragments.any { it is GameInfoFragment && it.view != null } }
        val info = activity.supportFragmentManager.fragments.first { it is GameInfoFragment }
        val tab = DataBindingUtil.findBinding<FragmentGameInfoBinding>(info.requireView())!!
        waitForFrames { tab.gameInfo != null }
        waitForFrames { texts(tab.gameInfoItem.tabRecycler).containsAll(listOf("角色扮演", "科幻")) } // the tag chips show their names

        tab.gameInfoItem.sublayout.detailButton.performClick()
        // single() fails unless exactly one introduction dialog is shown, so the click must open
        // one and only one.
        val intro = ShadowDialog.getShownDialogs().filterIsInstance<GameIntroductionDialog>().single()
        waitForFrames { texts(intro.window!!.decorView).containsAll(listOf("版本号：1.2.0", "驾驶星舰穿越星海，与伙伴一起开拓新航线。")) }
        intro.dismiss()

        tab.gameInfoItem.subtitleText.performClick()
        val servers = ShadowDialog.getShownDialogs().filterIsInstance<OpenServiceDialog>().single()
        waitForFrames {
            val root = servers.window!!.decorView
            // Each poll measures the window with 0, MeasureSpec.UNSPECIFIED, and lays it out 4000
            // tall, because the schedule rows exist only after layout.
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
        // The chip's row is created and bound directly through the adapter, so it can be clicked
        // without laying out the chip list. For the chip named 角色扮演, the started intent's
        // TAG_TITLE must read 角色扮演榜.
        val chip = chips.adapter!!.createViewHolder(chips, chips.adapter!!.getItemViewType(0)).also { chips.adapter!!.bindViewHolder(it, 0) }
        chip.itemView.performClick()
        assertEquals("角色扮演榜", shadowOf(activity).nextStartedActivity.getStringExtra("TAG_TITLE"))
    }

    @Test
    fun aClaimedVoucherRowReadsToUseAndOpensTheVoucher() {
        signIn()
        UserManager.getInstance().requestUserData() // the bound phone the claim asks for
        // A GameGiftListViewModel for game 1001 is made by hand from a SavedStateHandle holding
        // gameId. Its sub accounts are loaded so a default role exists before the claim.
        val roles = GameGiftListViewModel(SavedStateHandle(mapOf("gameId" to 1001))).apply { refreshUserSubAccount() }
        waitForFrames { UserManager.getInstance().userData != null && roles.subAccountList.value != null }
        roles.onSubAccountSelected(roles.subAccountList.value!![0]) // the welfare goes to the default role
        waitForFrames { roles.defaultSubAccount.value?.data?.status == 2 }
        val tab = details(1001)
        waitForFrames { tab.gameInfoItem.sublayout.title == "可领取(2)" }
        // Opens a page's welfare dialog and takes the newest one. Each poll lays its window out
        // with an exact 1080 width and at most 1920 height, since 0x80000000 is
        // MeasureSpec.AT_MOST, until both rows exist. It returns the second row's button.
        val welfare = { page: FragmentGameInfoBinding ->
            page.gameInfoItem.sublayout.voucherButton.performClick()
            val dialog = ShadowDialog.getShownDialogs().last { it is GiftWelfareDialog }
            val rows = dialog.findViewById<RecyclerView>(R.id.rvGift)
            waitForFrames { dialog.window!!.decorView.run { measure(1080 or 0x40000000, 1920 or 0x80000000.toInt()); layout(0, 0, 1080, measuredHeight) }; rows.childCount == 2 }
            rows.getChildAt(1).findViewById<TextView>(R.id.tvReceive) // the voucher's row
        }
        touch(welfare(tab).also { assertEquals("领取", it.text.toString()) })
        waitForFrames { ShadowDialog.getShownDialogs().any { it is Get648giftResultDialog } } // claimed: its result shows
        // the page opened again lists the voucher as claimed: 去使用 opens it
        val again = details(1001)
        // A fresh page must now count one claimable item, 2 becoming 1, since the voucher is
        // claimed.
        waitForFrames { again.gameInfoItem.sublayout.title == "可领取(1)" }
        val use = welfare(again)
        assertEquals("去使用", use.text.toString())
        BTApp.isConnect = true // the voucher page opens only with the network up
        use.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The latest toast text is the failure message, so a refused open reports what the page
        // said.
        assertEquals(ShadowToast.getTextOfLatestToast(), VoucherDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(10011, opened.getIntExtra("id", 0))
    }

    @Test
    fun aPictureBeforeTheVideoOpensInTheViewer() {
        val tab = details(1001)
        val banner = tab.rvGameInfoBanner
        waitForFrames { banner.adapter?.itemCount == 4 } // the game's own gallery: its video, then its 3 screenshots
        val img = { url: String -> GameInfoResult.DataBean.ImgColourBean().apply { img = url } }
        // The fragment is rebound directly with a picture group of two placed before the video
        // group, so the banner drops from 4 items to 3.
        FragmentManager.findFragment<GameInfoFragment>(tab.root).bindGameInfo(GameInfoResult.DataBean(gameName = "星海远征", publicityMaterialList = arrayListOf(
            GameInfoBannerBean(type = 1, imgColourList = arrayListOf(img("file:///a.png"), img("file:///b.png"))),
            GameInfoBannerBean(type = 0, videoUrl = "file:///v.mp4", videoCoverUrl = "file:///c.png"))))
        waitForFrames { banner.adapter?.itemCount == 3 }
        // The first item is built, bound and clicked through the adapter. The viewer must open at
        // current_item 0, meaning the video after it does not shift the picture's index.
        val first = banner.adapter!!.createViewHolder(banner, banner.adapter!!.getItemViewType(0)).also { banner.adapter!!.bindViewHolder(it, 0) }
        first.itemView.performClick()
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getIntExtra("current_item", -1))
    }

    /**
     * Opens the given game's details page and returns the tab binding only after gameInfo is set.
     * Reads on the tab before that would find unbound views.
     */
    private fun details(gameId: Int): FragmentGameInfoBinding {
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), gameId, null, false, null)
        val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        waitForFrames { activity.supportFragmentManager.fragments.any { it is GameInfoFragment && it.view != null } }
        val tab = DataBindingUtil.findBinding<FragmentGameInfoBinding>(activity.supportFragmentManager.fragments.first { it is GameInfoFragment }.requireView())!!
        waitForFrames { tab.gameInfo != null }
        return tab
    }

    /**
     * Clicks a tab's open-server line and returns the newest showing schedule dialog's decor view
     * once its laid-out texts hold shows. Taking the last showing one matters when a test opens
     * several pages in turn.
     */
    private fun schedule(tab: FragmentGameInfoBinding, shows: String): android.view.View {
        // as in the test above: the page's scroll view takes a touch here under Robolectric's paused frames
        tab.gameInfoItem.subtitleText.performClick()
        val root = ShadowDialog.getShownDialogs().last { it is OpenServiceDialog && it.isShowing }.window!!.decorView
        waitForFrames { root.measure(0, 0); root.layout(0, 0, 1080, 4000); shows in texts(root) }
        return root
    }

    @Test
    fun aComingGameHasNoServersYetAndAReminderAsksToBindWeChatOnly() {
        // Game 1009 has no servers, so its schedule shows the empty text; this runs before anyone
        // signs in.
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

    @Test
    fun aReminderIsAnsweredOnceWhenANewScheduleOpensInThePage() {
        signIn() // the first user: a bound phone, no WeChat
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val tab = details(1001)
        val servers = schedule(tab, "S1服").findViewById<RecyclerView>(R.id.recycler_view)
        waitForFrames { servers.getChildAt(0)?.width ?: 0 > 0 }
        touch(servers.getChildAt(0))
        val tips = { ShadowDialog.getShownDialogs().count { it is DialogReserveBindTip } }
        waitForFrames { tips() == 1 }
        // as a turned screen's new details tab makes it, over the page's view model that holds the answer
        OpenServiceDialog(FragmentManager.findFragment<GameInfoFragment>(tab.root).requireActivity() as AppCompatActivity, 1001, "星海远征").show()
        // The count is read right after show without running a frame and must stay 1: the new
        // schedule dialog does not show the answer already held a second time.
        assertEquals(1, tips())
    }

    @Test
    fun aRankTagsWhiteWordsWithoutAHashShowWhite() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = GameInfoTagAdapter(arrayListOf(GameInfoTagBean(wordColor = "FFFFFF", title = "角色扮演榜")))
        // A bare FrameLayout in a plain activity is enough as the parent, because the row is
        // created and bound directly through the adapter.
        val row = adapter.createViewHolder(FrameLayout(page), adapter.getItemViewType(0)) as GameInfoRankTagViewHolder
        adapter.bindViewHolder(row, 0)
        assertEquals(Color.WHITE, row.binding.tvTitle.currentTextColor) // not the default C37535
    }
}
