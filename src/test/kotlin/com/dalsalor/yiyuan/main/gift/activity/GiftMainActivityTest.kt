package com.dalsalor.yiyuan.main.gift.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendStandIn
import backend.idleUntil
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.gift.GiftBean
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.gift.fragment.GiftListFragment
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tsch.stech.qtech.for_.download.DownloadManager2

/**
 * A game's gifts are listed in sections by gift type, the lowest type first, each section under its title (a reload keeps
 * the tab of the section shown); claiming a gift from its detail page: the page shows its content and offers "claim", and
 * once claimed it offers the code to copy and the game in place of "claim".
 */
@RunWith(RobolectricTestRunner::class)
class GiftMainActivityTest {

    @get:Rule val backend = BackendRule()

    private fun recyclerIn(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) recyclerIn(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun giftsAreListedInSectionsByType() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftMainActivity::class.java)
            .putExtra(GiftMainActivity.GAME_ID, 1001)
            .putExtra(GiftMainActivity.GAME_NAME, "星海远征")
        val screen = Robolectric.buildActivity(GiftMainActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            list = recyclerIn(screen.window.decorView)
            if ((list?.adapter?.itemCount ?: 0) > 1) break // both sections (each its own request)
            Thread.sleep(50)
        }
        val rows = list!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        assertEquals(2, rows.adapter!!.itemCount)
        // The stand-in's two gifts of game 1001 are a limited (type 2) and a long-term (type 3) one.
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("限时礼包", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("进阶礼包", first.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        assertEquals("长期礼包", second.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    private fun open() = Robolectric.buildActivity(GiftMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GiftMainActivity::class.java).putExtra(GiftMainActivity.GIFT_ID, 10011)).setup().get()

    @Test
    fun aClaimedGiftOffersItsCode() {
        signIn()
        val page = open()
        val claim = page.findViewById<TextView>(R.id.get)
        waitFor { claim.text.toString() == "领取" && "金币x1000，体力x50" in texts(page.window.decorView) }
        assertEquals("去下载", page.findViewById<TextView>(R.id.btn_copy).text.toString())
        // an unclaimed gift keeps its claim button (a claimed one gives its place to the game's download)
        assertFalse(idleUntil(3000) { claim.visibility != View.VISIBLE })
        // the claim goes out once the gift's detail is in; the backend then holds the user's code
        val detail = BackendStandIn.appApiUrl() + "gift/getgiftdetail?id=10011&token=" + UserManager.getInstance().loginData!!.token
        waitFor { claim.performClick(); URL(detail).readText().contains("GIFT-10011-") }

        val claimed = open()
        val copy = claimed.findViewById<TextView>(R.id.btn_copy)
        waitFor { copy.text.toString() == "复制" && claimed.findViewById<View>(R.id.get).visibility == View.GONE }
        assertTrue(texts(claimed.window.decorView).any { it.startsWith("GIFT-10011-") })
    }

    @Test
    fun aTakenGiftReadsTakenAndAGameGiftOffersTheInstalledGame() {
        signIn()
        BTApp.getInstances().httpServer.receiveGift_encode(BasePresenter.buildPostParams(mapOf("giftId" to "10011"))).blockingFirst()
        // game 1001 is installed, with its download record
        val app = RuntimeEnvironment.getApplication()
        val game = ComponentName("com.example.standin.game1001", "com.example.standin.game1001.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(game)
        shadowOf(app.packageManager).addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        DownloadManager2.getInstance(app).tasks.add(DownloadEntity().apply { gameId = 1001; packageName = game.packageName; status = 3 })

        val intent = Intent(app, GiftMainActivity::class.java).putExtra(GiftMainActivity.GAME_ID, 1001).putExtra(GiftMainActivity.GAME_NAME, "星海远征")
        val screen = Robolectric.buildActivity(GiftMainActivity::class.java, intent).setup().get()
        val button = { row: Int -> recyclerIn(screen.window.decorView)?.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.tv_count) }
        // 进阶礼包 (sent to the game) is still to take; 新手礼包's code the user took
        waitFor { button(0)?.text.toString() == "领取" && button(1)?.text.toString() == "已领取" && button(0)!!.width > 0 }
        assertFalse(button(1)!!.isEnabled)

        touch(button(0)!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RechargeGiftDialog)
        val enter = dialog.findViewById<TextView>(R.id.tv_confirm)
        waitFor { enter.width > 0 }
        assertEquals("进入游戏", enter.text.toString())
        touch(enter)
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aReloadedListKeepsTheTabOfTheSectionShown() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftMainActivity::class.java)
            .putExtra(GiftMainActivity.GAME_ID, 1001).putExtra(GiftMainActivity.GAME_NAME, "星海远征")
        val screen = Robolectric.buildActivity(GiftMainActivity::class.java, intent).setup().get()
        waitFor { (recyclerIn(screen.window.decorView)?.adapter?.itemCount ?: 0) > 1 }
        val rows = recyclerIn(screen.window.decorView)!!
        val tabs = (rows.parent.parent as ViewGroup).getChildAt(1) as TabLayout
        // the game's two sections grown to ten gifts each, as a reload after a claim answers
        val answer = GiftBean().apply { dataList = (0 until 20).map { GiftEntity(id = it, name = "礼包$it", giftType = 2 + it / 10) } }
        val gifts = ViewModelProvider(screen.supportFragmentManager.fragments.first { it is GiftListFragment })[GiftViewModel::class.java].data
        gifts.value = answer
        waitFor { rows.adapter!!.itemCount == 20 }
        (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(10, 0) // the second section on top
        waitFor { tabs.selectedTabPosition == 1 }
        gifts.value = answer // reloaded where it is, then moved on a little
        ShadowLooper.idleMainLooper()
        rows.scrollBy(0, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(1, tabs.selectedTabPosition)
    }
}
