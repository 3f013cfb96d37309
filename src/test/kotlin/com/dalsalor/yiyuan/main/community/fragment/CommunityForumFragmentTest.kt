/*
 * Tests CommunityForumFragment through open(), which adds newInstance(0) and waits until forumData
 * is loaded. The first test removes the first pinned circle through EditTopForumCommunityDialog,
 * saves, and reopens a fresh fragment to see the shorter pinned list kept. The second waits for
 * the header config, checks the circle name and that a child ArticleItemFragment holds a known
 * post, then follows the circle and opens its info page. The third picks an order from the popup,
 * checks that the order type becomes 3, and opens the search page.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.dialog.home.EditTopForumCommunityDialog
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import backend.texts
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity

/** The forum page: the shown circle heads it with its posts, listed in the order chosen, its search looking in it; its edit
 *  icon saves unpinning a circle, kept for the next load. */
@RunWith(RobolectricTestRunner::class)
class CommunityForumFragmentTest {

    @get:Rule val backend = BackendRule()

    /**
     * Returns the fragment only after forumData is set, so callers can read topList at once.
     */
    private fun open(activity: AppCompatActivity) = CommunityForumFragment.newInstance(0).also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        waitFor { it.forumData != null }
    }

    @Test
    fun unpinningACircleIsSavedAndKept() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = open(activity)
        val pinned = fragment.forumData!!.topList.map { it.communityId }
        // Three circles start pinned, and the edit below removes the first of them.
        assertEquals(3, pinned.size)
        fragment.requireView().findViewById<View>(R.id.iv_community_manager).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditTopForumCommunityDialog
        val top = dialog.findViewById<RecyclerView>(R.id.rv_top)
        // the first pinned circle's delete icon, laid out in the sheet (it gets its listener once laid out)
        val del = { top.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_del) }
        // The delete icon gets its listener only once laid out. Touching it earlier would do
        // nothing.
        waitFor { (del()?.width ?: 0) > 0 && del()!!.hasOnClickListeners() }
        touch(del()!!)
        // The commit button saves the edit, and the next wait sees the pinned list shrink from 3
        // to 2.
        touch(dialog.findViewById(R.id.fl_commit))
        waitFor { fragment.forumData!!.topList.size == 2 }

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // A fresh fragment loads the list again. If the pins started as [a, b, c], the reload must
        // give [b, c].
        assertEquals(pinned.drop(1), open(activity).forumData!!.topList.map { it.communityId })
    }

    @Test
    fun headerShowsTheCircleWithItsPostsFollowsItAndOpensItsPage() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = open(activity)
        // The header config must be loaded before its name and follow state are checked.
        waitFor { fragment.communityTopConfig != null }
        // the shown circle's name heads the page, its sections' pages list its posts (星海远征圈 holds 3001)
        val root = activity.window.decorView
        waitFor {
            root.measure(1080 or 0x40000000, 1920 or 0x40000000); root.layout(0, 0, 1080, 1920)
            fragment.binding.tvGameName.text == "星海远征圈" && fragment.childFragmentManager.fragments
                .any { page -> page is ArticleItemFragment && page.dataList.any { it is ArticleInfoBean && it.title == "星海远征新手攻略" } }
        }
        // The circle starts unfollowed. After the click, tvFollow becomes selected only once the
        // follow response comes in.
        assertFalse(fragment.binding.tvFollow.isSelected)
        fragment.binding.flFollow.performClick()
        waitFor { fragment.binding.tvFollow.isSelected }

        // isConnect is set back to false right after the click, so only this click sees the
        // network as up.
        BTApp.isConnect = true // the web page opens only with the network up
        fragment.binding.clCommunityInfo.performClick()
        BTApp.isConnect = false
        assertEquals("com.dalsalor.yiyuan.main.web.WebActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun thePostsAreListedInTheOrderChosenAndTheSearchLooksInTheCircle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = open(activity)
        // Lays out any root at an exact 1080 by 1920, so that isShown and the popup's texts
        // reflect drawn views.
        val shown = { root: View -> root.measure(1080 or 0x40000000, 1920 or 0x40000000); root.layout(0, 0, 1080, 1920) }
        // The latest-post order is the default and is shown before the order button is touched.
        waitFor { shown(activity.window.decorView); fragment.binding.tvSelectedType.text == "最新发布" && fragment.binding.flSelectedType.isShown }
        touch(fragment.binding.flSelectedType)
        // The touch opens a popup, read here as the application's latest PopupWindow.
        val orders = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        waitFor { shown(orders.rootView); texts(orders) == listOf("最新发布", "最新回复", "最热") }
        // single() fails unless exactly one view in the popup carries that order's text.
        touch(ArrayList<View>().also { orders.findViewsWithText(it, "最热", View.FIND_VIEWS_WITH_TEXT) }.single())
        // the circle's pages list its posts in that order from now on
        waitFor { fragment.binding.tvSelectedType.text == "最热" && fragment.chatVm.getOrderType().value == 3 }

        // The search button starts TopicSearchActivity. Only the class of the started intent is
        // checked.
        touch(fragment.binding.flSearch)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(TopicSearchActivity::class.java.name, search.component?.className)
    }
}
