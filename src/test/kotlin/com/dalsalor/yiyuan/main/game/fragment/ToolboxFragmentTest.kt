/*
 * Opens GameInfoActivity for game 1001 under Robolectric, with BackendRule serving the backend. It
 * then selects a tab by index and checks what that tab's fragment does. On tab 2, a click on the
 * tool list starts CloudOnHookActivity. On tab 3, the web view loads the URL set in the
 * yiyuan.community.url system property. openTab has to return before a test looks up the tab's
 * fragment.
 */
package com.dalsalor.yiyuan.main.game.fragment

import backend.BackendRule
import backend.BackendStandIn
import backend.signIn
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A game's detail page, tabs 工具箱 and 社区. */
@RunWith(RobolectricTestRunner::class)
class ToolboxFragmentTest {

    @get:Rule val backend = BackendRule()

    /**
     * System properties last for the whole process, so the community URL is cleared after every
     * test to keep it out of later tests in the same JVM.
     */
    @After fun clear() { System.clearProperty("yiyuan.community.url") }

    /** The detail page of game 1001 on tab [tab] once its tabs are set up. */
    private fun openTab(tab: Int): GameInfoActivity {
        ShadowChoreographer.setPaused(true) // the comment tab's footer spins for ever: frames run only as the clock moves
        val intent = GameInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 1001, null, false, null)
        val page = Robolectric.buildActivity(GameInfoActivity::class.java, intent).setup().get()
        // Waits until the view pager has an adapter before selecting a tab, because getTabAt
        // returns null for a missing index and the !! would then throw.
        waitForFrames { page.binding.viewPager.adapter != null }
        page.binding.tabLayout.getTabAt(tab)!!.select()
        return page
    }

    @Test
    fun theToolboxListsTheGamesToolsAndOpensTheCloudOnHook() {
        signIn()
        val page = openTab(2)
        // single() throws if the manager holds no ToolboxFragment or more than one, so this line
        // also checks that exactly one is attached.
        val toolbox = page.supportFragmentManager.fragments.filterIsInstance<ToolboxFragment>().single()
        val list = toolbox.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.norteria.yiyuan.R.id.rv_tools)
        waitForFrames { "云挂机" in texts(list) } // a released game's tool, from its detail
        // nextStartedActivity pops the shadow's queue of started intents; if the click started
        // nothing it is null and component!! throws.
        list.getChildAt(0).performClick()
        assertEquals(CloudOnHookActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCommunityTabLoadsTheCommunityPage() {
        val url = BackendStandIn.baseUrl() + "community"
        // Set before openTab, so the value is in place when the page and its fragments are
        // created.
        System.setProperty("yiyuan.community.url", url)
        val page = openTab(3)
        val community = page.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
        assertEquals(url, shadowOf(community.binding.webView).lastLoadedUrl)
    }
}
