/*
 * Hosts the reserve fragment in a bare activity after sign-in and waits until its list holds at
 * least two games. It then lays the list out by hand so that rows 0 and 1 are bound and their
 * texts can be checked. Clicking the first row's download button must show the reserve tip dialog.
 * The dialog's 确定 button must start the game's circle, which must show its 聊天 and 社区 texts and
 * stay open.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.circleOf
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.dialog.DialogReserveGameTip
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home 预约 template: the first label's games still to come; reserving one shows the reserve tip, whose 确定 enters the game's circle. */
@RunWith(RobolectricTestRunner::class)
class GameReserveFragmentTest {

    @get:Rule val backend = BackendRule()

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, else the first
     * non-null result among its children in order, and null for any other leaf.
     */
    private fun firstList(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstList(g.getChildAt(it)) } }

    @Test
    fun theComingGamesAreListedAndReservingOneShowsTheTip() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GameReserveFragment.newInstance(enterType = 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = firstList(fragment.requireView())!!
        // The adapter fills after the fragment is committed, so the count is polled; two rows are
        // needed because positions 0 and 1 are both read below.
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // Without a measure and layout pass no view holders are bound and
        // findViewHolderForAdapterPosition returns null; the 4000 px height leaves room for the
        // first two rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0) as GameReserveViewHolder
        // The row's texts can bind after the item count is set, so the name is awaited rather than
        // asserted at once.
        waitFor { "机甲风暴" in texts(first.itemView) }
        assertTrue(texts(list.findViewHolderForAdapterPosition(1)!!.itemView).contains("幻境传说"))

        first.binding.download.performClick()
        waitFor { ShadowDialog.getShownDialogs().any { it is DialogReserveGameTip && it.isShowing } }

        // the tip's 确定 joins the game's circle: its page opens and stays
        arrayListOf<View>().also { ShadowDialog.getShownDialogs().first { it is DialogReserveGameTip }.window!!.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // The tip's click starts an activity; circleOf turns that started intent into the circle
        // screen whose window and finishing state are checked below.
        val circle = circleOf(shadowOf(activity).nextStartedActivity)
        waitFor { texts(circle.window.decorView).containsAll(listOf("聊天", "社区")) } // its chat and its game's posts
        assertFalse(circle.isFinishing)
    }
}
