/*
 * Exercises platform-coin recharge through YYRechargeActivity and related screens against the
 * backend rule. The tests pick an amount and a pay app, check the minimum-amount and missing-app
 * refusals, and read the recharge history's first page. They also drive PlayGameRechargeListDialog
 * with local page loaders to check paging and retry. The recharge screen's state is read through
 * ptb and wx_pay_orderid. The order id goes from empty to an ORD-prefixed id once an order is
 * made, and back to empty after the unpaid answer.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.base.utils.AppInstallUtils
import backend.BackendRule
import backend.signIn
import backend.idleUntil
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.game.GameRechargeBean
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean
import com.dalsalor.yiyuan.dialog.PlayGameRechargeListDialog
import com.dalsalor.yiyuan.app.BTApp
import com.norteria.yiyuan.R
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Recharging platform coins: the order is made, WeChat Pay answers nothing, and the screen shows the order unpaid. */
@RunWith(RobolectricTestRunner::class)
class YYRechargeActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aWeChatOrderIsMadeAndShowsUnpaid() {
        signIn()
        // A package under WeChat's package name is installed in the shadow package manager, so the
        // screen finds WeChat present.
        val wechat = PackageInfo()
        wechat.packageName = AppInstallUtils.WECHAT_PACKAGE
        shadowOf(BTApp.getContext().packageManager).installPackage(wechat)

        val controller = Robolectric.buildActivity(YYRechargeActivity::class.java).setup()
        val activity = controller.get()
        val amounts = activity.findViewById<RecyclerView>(R.id.rv_amount)
        // measure(0, 0) passes UNSPECIFIED specs; the 1080 by 1920 layout that follows makes the
        // RecyclerView create holders, so position 0 exists to click.
        amounts.measure(0, 0)
        amounts.layout(0, 0, 1080, 1920)
        amounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first amount gives 60 coins, and the label shows 支付6.0元, a tenth of the coin count.
        assertEquals(60, activity.ptb)
        assertEquals("支付6.0元", activity.findViewById<TextView>(R.id.tv_pay).text.toString())

        activity.findViewById<android.view.View>(R.id.layout_wechat).performClick()
        activity.findViewById<TextView>(R.id.tv_pay).performClick()
        // The order id is filled once the order request answers, so the main looper is idled until
        // it is not empty.
        idleUntil { activity.wx_pay_orderid.isNotEmpty() }
        assertTrue(activity.wx_pay_orderid.startsWith("ORD"))

        // back from the pay app: the order is asked for and answers unpaid
        controller.pause().resume()
        idleUntil { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        // After the unpaid answer the stored order id is back to empty.
        assertEquals("", activity.wx_pay_orderid)
    }

    @Test
    fun payRefusesFewerThanTenCoinsAndAMissingPayApp() {
        signIn()
        val activity = Robolectric.buildActivity(YYRechargeActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tv_pay).performClick()
        // With nothing picked, ptb is below 10, and the click is refused with the minimum-amount
        // toast.
        assertEquals("平台币需10个起充", ShadowToast.getTextOfLatestToast())
        // 100 coins pass the minimum. WeChat was never picked and no Alipay package is installed,
        // so the click is refused with the Alipay toast and no order id is stored.
        activity.ptb = 100
        activity.findViewById<TextView>(R.id.tv_pay).performClick()
        assertEquals("未安装支付宝！", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.wx_pay_orderid)
    }

    @Test
    fun anAmountTypedThenDeletedLeavesNothingToPay() {
        signIn()
        val activity = Robolectric.buildActivity(YYRechargeActivity::class.java).setup().get()
        val amount = activity.findViewById<android.widget.EditText>(R.id.et_amount)
        // Typing 100 and then clearing the field must bring the amount back to 0 rather than keep
        // 100. The label then reads 支付0元 with no decimal, unlike 6.0 in the first test.
        amount.setText("100")
        amount.setText("")
        assertEquals("支付0元", activity.findViewById<TextView>(R.id.tv_pay).text.toString())
        activity.findViewById<TextView>(R.id.tv_pay).performClick()
        assertEquals("平台币需10个起充", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRechargeHistoryAsksForItsFirstPageAndShowsItEmpty() {
        signIn()
        val activity = Robolectric.buildActivity(RechargedListActivity::class.java).setup().get()
        // data stays null until the first page answers; page 1 with no items must then show the
        // qech view.
        idleUntil { activity.mUploadViewModel?.data?.value != null }
        assertEquals(1, activity.mUploadViewModel!!.data.value!!.page)
        assertEquals(0, activity.list.size)
        assertEquals(android.view.View.VISIBLE, activity.binding!!.qech.visibility)
    }

    @Test
    fun aPlayedGameIsListedAmongTheCoinGames() {
        signIn()
        // Reporting downloadStatus 5 for game 1001 makes it a played game for this user before the
        // screen opens; blockingFirst waits for that answer.
        BTApp.getInstances().httpServer.reportDownloadStatus(BasePresenter.setGetParams(mapOf("pfgameId" to 1001, "downloadStatus" to 5))).blockingFirst()
        Robolectric.buildActivity(YYRechargeActivity::class.java).setup()
        // Nothing is clicked, so the coin-games dialog is opened by the recharge screen's start
        // alone.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_game_list)
        waitForFrames { texts(grid).contains("星海远征") } // its row, bound by PlayGameRechargeViewHolder
    }

    @Test
    fun theNextPageOfCoinGamesShowsAfterTheFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // page builds a bean for page no holding the given game names, with 2 and the page number
        // as the last two DataPageBean arguments. After page 2 the footer reads 没有更多了.
        val page = { no: Int, names: List<String> -> PlayGameRechargeBean(dataPage = PlayGameRechargeBean.DataPageBean(names.map { GameRechargeBean(gameName = it) }, 2, no)) }
        // The loader is a suspend block, since it calls yield, and it answers any request with
        // page 2; yield makes the answer arrive on a later resumption rather than at once.
        PlayGameRechargeListDialog(activity, page(1, listOf("星海远征", "龙骑战歌")), { yield(); page(2, listOf("萌宠物语")) }).show()
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_game_list)
        val inserted = mutableListOf<Pair<Int, Int>>() // the rows the list is told are new
        // The observer is registered after show, so it records only the inserts that the page-2
        // load makes.
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        waitForFrames { texts(grid) == listOf("星海远征", "龙骑战歌", "萌宠物语", "没有更多了") }
        // One row is inserted at position 2: after the two first-page rows and before the footer.
        assertEquals(listOf(2 to 1), inserted) // 萌宠物语, before the footer
    }

    @Test
    fun aFailedPageOfCoinGamesIsAskedForAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = { no: Int, names: List<String> -> PlayGameRechargeBean(dataPage = PlayGameRechargeBean.DataPageBean(names.map { GameRechargeBean(gameName = it) }, 2, no)) }
        val asked = mutableListOf<Int>()
        // The loader records each page number asked for. It returns null the first time, which
        // fails that load, and page 2 on any later call.
        PlayGameRechargeListDialog(activity, page(1, listOf("星海远征")), { asked += it; if (asked.size == 1) null else { yield(); page(2, listOf("萌宠物语")) } }).show()
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_game_list)
        waitForFrames { asked.isNotEmpty() } // page 2 failed
        // With one first-page row, the footer sits at position 1; rebinding it triggers the retry.
        grid.adapter!!.notifyItemChanged(1) // the footer shown again, as scrolling back to it does
        waitForFrames { texts(grid).contains("萌宠物语") }
        // Page 2 was asked for twice, once for the failed try and once for the retry, and no other
        // page was asked for.
        assertEquals(listOf(2, 2), asked)
    }
}
