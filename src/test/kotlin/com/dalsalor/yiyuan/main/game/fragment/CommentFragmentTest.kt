package com.dalsalor.yiyuan.main.game.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.databinding.GameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** Opens game 1001's detail page on its comments tab; gives the page and the tab's binding. */
fun openCommentsTab(): Pair<GameInfoActivity, GameinfoCommentBinding> {
    val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1001, null, false, null)
    val activity = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
    waitForFrames { activity.binding.viewPager.adapter != null }
    activity.binding.viewPager.currentItem = 1
    val tab = activity.supportFragmentManager.fragments.first { it is CommentFragment }
    return activity to DataBindingUtil.findBinding(tab.requireView())!!
}

/** Waits until the texts of [list] (laid out 1080 wide, all rows) hold [wanted]. */
fun waitForRows(list: RecyclerView, vararg wanted: String) = waitForFrames {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
    list.layout(0, 0, 1080, list.measuredHeight)
    texts(list).containsAll(wanted.toList())
}

/** A game's comments tab lists the game's comments from the backend stand-in, newest first, with their replies. */
@RunWith(RobolectricTestRunner::class)
class CommentFragmentTest {

    @get:Rule val backend = BackendRule()

    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theCommentsTabListsTheGamesComments() {
        val (_, tab) = openCommentsTab()
        waitForRows(tab.commentList, "星海旅人", "新手引导有点长，整体还行。", "龙骑小队长:可以跳过引导的。", "画面很棒，星舰操作手感不错。")
        val rows = texts(tab.commentList)
        assert(rows.indexOf("新手引导有点长，整体还行。") < rows.indexOf("画面很棒，星舰操作手感不错。"))
        assert("骑龙战斗太爽了！" !in rows) // another game's
    }

    @Test
    fun theOrderPopupListsTheOrdersWithTheCurrentOneMarked() {
        val (_, tab) = openCommentsTab()
        waitForFrames { tab.orderTypeText.text.toString() == "最新" }
        tab.orderTypeText.performClick() // as the page's other tests click: its scroll view takes a touch under Robolectric's paused frames
        val orders = tab.orderTypeList
        waitForFrames { orders.isShown && texts(orders) == listOf("最新", "最热") }
        // the stand-in's current order (最新) in the app colour, the other in dark grey
        val colour = { row: Int -> orders.getChildAt(row).findViewById<TextView>(R.id.tv_order_type).currentTextColor }
        assertEquals(0xFF2DB7C4.toInt(), colour(0))
        assertEquals(0xFF333333.toInt(), colour(1))
    }
}
