package com.dalsalor.yiyuan.main.user.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.helper.SmallAccountHelper
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A game's voucher page: the sub-account picked becomes the default (for that game only), a voucher claimed for it shows in my vouchers;
 *  without a sub-account a claim offers the game to download. On a phone's screen with its real text widths: a row's
 *  claim is touched where the screen lays it out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class VoucherListActivityTest {

    @get:Rule val backend = BackendRule()

    private val shown = { v: View -> v.measure(1000 or View.MeasureSpec.EXACTLY, 2000 or View.MeasureSpec.EXACTLY); v.layout(0, 0, 1000, 2000); texts(v) }

    @Test
    fun aVoucherRowOpensItsDetailNamingItsGame() {
        signIn()
        BTApp.isConnect = true // the detail opens only with the network up (BackendRule sets it back)
        val intent = Intent(RuntimeEnvironment.getApplication(), VoucherListActivity::class.java).putExtra("gameID", 1001)
        val screen = Robolectric.buildActivity(VoucherListActivity::class.java, intent).setup().get()
        waitFor { "星海远征新人券" in shown(screen.binding.list) }
        screen.binding.list.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(VoucherDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor { detail.binding.amountText.text.toString() == "星海远征" }
        assertEquals("领取", detail.binding.nameText.text.toString()) // not claimed yet: the detail offers the claim
        assert(detail.binding.nameText.isEnabled)
        assert("星海远征新人券" in texts(detail.binding.root))
    }

    @Test
    fun thePickedSubAccountIsShownAsSelectedAndGetsTheClaimedVoucher() {
        signIn()
        // the intent VoucherListActivity.jump builds for game 1001
        val intent = Intent(RuntimeEnvironment.getApplication(), VoucherListActivity::class.java).putExtra("gameID", 1001)
        val screen = Robolectric.buildActivity(VoucherListActivity::class.java, intent).setup().get()
        waitFor { SmallAccountHelper.getAccounts()?.size == 2 }
        waitFor { screen.binding.tvMessageSwitch.isShown } // its account row, with two roles

        screen.binding.tvMessageSwitch.performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor { shown(dialog) == listOf("星海旅人1号", "星海旅人2号", "取消", "确定") } // the account rows over the two buttons
        touch(dialog.viewWithText("星海旅人2号"))
        touch(dialog.findViewById<TextView>(R.id.ok_button))
        waitFor { screen.binding.tvMessageName.text.toString() == screen.getString(R.string.selected_account, "星海旅人2号") }
        assertEquals("role-1001-2", SmallAccountHelper.getDefaultAccount()?.account)

        // claiming the first voucher for that role: it turns to use, and my vouchers list it unused
        val list = screen.binding.list
        waitFor { "星海远征新人券" in texts(list) }
        val claim = ArrayList<View>()
        list.getChildAt(0).findViewsWithText(claim, "领取", View.FIND_VIEWS_WITH_TEXT)
        touch(claim.first()) // the button is enabled only while the voucher is to claim
        waitFor { "去使用" in texts(list) }
        MyVoucherActivity.jump(screen)
        val mine = Robolectric.buildActivity(MyVoucherActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor { "星海远征新人券  ￥5 无门槛\n2026-12-01 - 2026-12-31  去使用" in shown(mine.binding.viewPager) }

        // another game's page takes no role of this game: none is selected there until one of its own is picked
        val intent1004 = Intent(RuntimeEnvironment.getApplication(), VoucherListActivity::class.java).putExtra("gameID", 1004)
        val other = Robolectric.buildActivity(VoucherListActivity::class.java, intent1004).setup().get()
        waitFor { SmallAccountHelper.getAccounts()?.firstOrNull()?.account == "role-1004-1" }
        assertEquals(other.getString(R.string.please_selected_account), other.binding.tvMessageName.text.toString())
    }

    @Test
    fun aUserWithNoSubAccountSeesNoAccountRowAndAClaimOffersTheGameToDownload() {
        signIn("13800000002", "654321") // user 20002: no sub-account in any game
        val intent = Intent(RuntimeEnvironment.getApplication(), VoucherListActivity::class.java).putExtra("gameID", 1001)
        val screen = Robolectric.buildActivity(VoucherListActivity::class.java, intent).setup().get()
        waitFor { "星海远征新人券" in texts(screen.binding.list) && SmallAccountHelper.getAccounts()?.isEmpty() == true }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_account).visibility)
        touch(screen.binding.list.getChildAt(0).viewWithText("领取"))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("请先在游戏中创建小号", "取消", "去下载游戏"), shown(ask))
        touch(ask.findViewById(R.id.confirm_button))
        assertEquals(GameInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun swipingMyVouchersToAnotherPageSelectsItsTab() {
        signIn()
        val mine = Robolectric.buildActivity(MyVoucherActivity::class.java).setup().get()
        mine.binding.viewPager.setCurrentItem(2, false)
        assertEquals(2, mine.binding.tabLayout.getSelectedTabPosition())
    }

    private fun View.viewWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
}
