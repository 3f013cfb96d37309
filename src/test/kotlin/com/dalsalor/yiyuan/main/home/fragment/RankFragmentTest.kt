package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home feed's rank tab: one tab per rank tag from the backend, the first listing the games by score. */
@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {

    @get:Rule val backend = BackendRule()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theRankTabsAreTheTagsAndTheFirstListsTheGamesByScore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rank = RankFragment.newInstance(RecomTopResult.TemplateListBean(id = "102", name = "排行", linkType = "1"), 0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, rank).commitNow()
        waitFor { rank.titles.isNotEmpty() }
        assertEquals(listOf("热门榜", "角色扮演榜", "动作榜", "仙侠武侠榜", "策略榜"), rank.titles)

        val list = rank.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // first: rank 1, the best-scored game, with its name and intro
        waitFor { "萌宠物语" in first.texts() }
        assertTrue(first.texts().containsAll(listOf("1", "收集可爱的宠物，装扮属于你的小屋。")))
        // a page of 10 games and the footer
        assertEquals(11, list.adapter!!.itemCount)
    }
}
