/*
 * Covers two routes into wiki pages. In the first, the wiki base URL comes from a system property
 * and a signed-in user follows game 1001 through the app's HTTP server. The followed row on
 * MyGamesActivity's third tab then opens WikiWebActivity at the base plus the game id. In the
 * second, a WikiPopViewHelper float is built on a bare activity with a WikiPopup that records
 * `close`. Clicking an entry starts a page with that entry's URL, closes the popup and detaches
 * the float. The `@After` method clears the property so the base URL does not carry into other
 * tests.
 */
package com.dalsalor.yiyuan.main.web

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import android.view.ViewGroup
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean.WikiDataBean.WikiItem
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.main.chat.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.helper.WikiPopViewHelper
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.fragment.MyFollowGamesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import lib.app.core.ui.wiki.WikiPopup

/** My games → 已关注: a followed game's row opens that game's wiki; the chat's wiki float (no caller) opens an entry's page. */
@RunWith(RobolectricTestRunner::class)
class WikiWebActivityTest {

    @get:Rule val backend = BackendRule()

    @After
    fun end() {
        // Runs whether or not the test passed, so no later test sees this base URL.
        System.clearProperty("yiyuan.wiki.url")
    }

    @Test
    fun aFollowedGamesRowOpensItsWiki() {
        System.setProperty("yiyuan.wiki.url", "http://127.0.0.1/wiki/game/")
        BTApp.isConnect = true
        signIn()
        // `blockingFirst` waits until the follow is stored, so the list fetched next already
        // contains game 1001.
        BTApp.getInstances().httpServer.followGame(BasePresenter.buildParams(hashMapOf<String, Any>("gameId" to "1001"))).blockingFirst()
        val games = Robolectric.buildActivity(MyGamesActivity::class.java).setup()
        // Index 2 is the third tab, the followed-games list this test reads.
        games.get().binding.tabLayout.getTabAt(2)!!.select()
        val follows = games.get().supportFragmentManager.fragments.filterIsInstance<MyFollowGamesFragment>().single()
        waitForFrames { "星海远征" in texts(follows.requireView()) }

        val list = follows.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.norteria.yiyuan.R.id.load_recycler_view)
        (list.getChildAt(0) as ViewGroup).children.first { it is ConstraintLayout }.performClick()
        val wiki = Robolectric.buildActivity(WikiWebActivity::class.java, shadowOf(games.get()).nextStartedActivity).setup()
        assertEquals("http://127.0.0.1/wiki/game/1001", shadowOf(wiki.get().mBinding.webView).lastLoadedUrl)
        wiki.destroy()
        games.destroy()
    }

    @Test
    fun theWikiFloatOpensAnEntrysPage() {
        BTApp.isConnect = true
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val target = View(activity).also { root.addView(it) }
        var closed = false
        val data = WikiData("7", listOf(WikiItem("1", "新手攻略", "", "http://127.0.0.1/wiki/1")), "星海远征百科")
        // `show` does nothing; `close` only records that it was called, which is asserted at the
        // end.
        val float = WikiPopViewHelper(activity, target, root, data, object : WikiPopup {
            override fun show() {}
            override fun close() { closed = true }
        })
        NimFloatViewHelper.instance.addCallback(float) // the room's float queue, which shows one float at a time
        float.show()
        waitForFrames { "新手攻略" in texts(root) && "星海远征百科" in texts(root) }
        float.binding.rvList.getChildAt(0).performClick()
        // The entry's `url` field is passed on unchanged as the `url` extra.
        assertEquals("http://127.0.0.1/wiki/1", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        assertTrue(closed)
        // A null parent means the float's view was removed from `root`.
        assertTrue(float.binding.root.parent == null)
    }
}
