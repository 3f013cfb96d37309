/*
 * Hosts RankFragment for template 102 in a bare activity and checks it in two ways. First, its
 * titles become the five rank tags, and its first page lists ten games headed by the best-scored
 * one, plus a footer. Second, an app game's row shows only the download button and an H5 game's
 * row shows only the action button. Tapping download records a download for game 1001 and starts
 * an installer intent typed as a package archive, after which the button reads 安装. Tapping the H5
 * action starts WebGameActivity with a URL ending in /h5/1008.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signInWithUserData
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.util.JumpUtils
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.sq.analytics.AppState

/** The home feed's rank tab: one tab per rank tag from the backend, the first listing the games by score. */
@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {

    @get:Rule val backend = BackendRule()

    /**
     * Flattens a view tree into its TextView texts in depth-first child order; views that are
     * neither TextView nor ViewGroup add nothing, and visibility is not checked, so hidden texts
     * are included.
     */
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
        // The titles arrive from the backend after the commit, so they are awaited before the
        // exact list is compared.
        waitFor { rank.titles.isNotEmpty() }
        assertEquals(listOf("热门榜", "角色扮演榜", "动作榜", "仙侠武侠榜", "策略榜"), rank.titles)

        val list = rank.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // A manual measure and layout binds the view holders; without it position 0 has no holder
        // and the cast below fails.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // first: rank 1, the best-scored game, with its name and intro
        waitFor { "萌宠物语" in first.texts() }
        // The text "1" is the row's rank, so the first row must be the top-ranked game as well as
        // named 萌宠物语.
        assertTrue(first.texts().containsAll(listOf("1", "收集可爱的宠物，装扮属于你的小屋。")))
        // a page of 10 games and the footer
        assertEquals(11, list.adapter!!.itemCount)
    }

    @Test
    fun anAppGamesRowOffersDownloadAloneAndAnH5GamesPlay() {
        signInWithUserData()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rank = RankFragment.newInstance(RecomTopResult.TemplateListBean(id = "102", name = "排行", linkType = "1"), 100) // below the home title bar, as the home page places it
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, rank).commitNow()
        waitFor { rank.titles.isNotEmpty() }
        val list = rank.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Looks only at the list's attached children, so a game not yet laid out gives null; shown
        // then gives null too, which keeps waitForFrames polling instead of failing.
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in it.texts() } }
        // For a row, the subset of the two buttons that are shown, always in the order download
        // then action; isShown also requires every ancestor to be visible.
        val shown = { name: String -> row(name)?.let { r -> listOf(R.id.download_button, R.id.action_button).filter { r.findViewById<View>(it).isShown } } }
        waitForFrames { shown("海岛物语") == listOf(R.id.action_button) } // an H5 game
        assertEquals(listOf(R.id.download_button), shown("星海远征")) // an app game

        // Registers 1000 total, free and available blocks for the download directory.
        ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000) // free space on the device
        BTApp.getInstances().resumeStatus.value = true // the app is in front
        touch(row("星海远征")!!.findViewById(R.id.download_button))
        // findByGameId turns non-null once the download manager holds a record for game 1001.
        waitFor { DownloadManager2.getInstance(activity).findByGameId(1001) != null }
        // the stand-in's package is an archive the package manager reads: the installer is asked and the button offers 安装
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peek only looked at, so the later peek
        // waits for the H5 game's own start rather than seeing this one again.
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).nextStartedActivity.type)
        waitForFrames { "安装" in row("星海远征")!!.findViewById<View>(R.id.download_button).texts() }
        touch(row("海岛物语")!!.findViewById(R.id.action_button))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(WebGameActivity::class.java.name, game.component?.className)
        // Only the suffix is checked, so any host before /h5/1008 passes.
        assertTrue(game.getStringExtra(JumpUtils.EXTRA_URL)!!.endsWith("/h5/1008"))
    }
}
