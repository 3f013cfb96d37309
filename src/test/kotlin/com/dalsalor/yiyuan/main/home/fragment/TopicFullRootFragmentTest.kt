package com.dalsalor.yiyuan.main.home.fragment

import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The home 专题 template (linkType 1) as the home pager builds it: the topic of its jumpurl: its games and comments, on the page of its style. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class TopicFullRootFragmentTest {

    @get:Rule val backend = BackendRule()

    @After fun offline() { BTApp.isConnect = false }

    /** The topic page of the template whose jumpurl is [subject], once its page is shown: the root's page and its texts. */
    private fun open(subject: String, shows: List<String>): TopicFullRootFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = TopicFullRootFragment.newInstance(RecomTopResult.TemplateListBean(linkType = "1", name = "专题", jumpurl = subject, id = "105"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
        waitForFrames { root.currentFragment?.view?.let { texts(it).containsAll(shows) } == true }
        return root
    }

    @Test
    fun theTopicTemplateShowsTheTopicsGamesInItsStyle() {
        ShadowChoreographer.setPaused(true) // the comment list's footer spins for ever: frames run only as the clock moves
        BTApp.isConnect = true
        // the topic of tag 1 (plain style): its games, then the comments on it
        assertTrue(open("1", listOf("星海远征", "仙途问道", "幻境传说", "这个专题推荐的游戏都不错")).currentFragment is TopicFullFragment)
        // the topic of tag 8 is of the new style (type 6): its own page
        assertTrue(open("8", listOf("赛车狂飙")).currentFragment is NewTopicFullFragment)
    }
}
