package com.dalsalor.yiyuan.main.home.fragment

import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The home 专题 template (linkType 1) as the home pager builds it: the topic of its jumpurl: its games and comments. */
@RunWith(RobolectricTestRunner::class)
class TopicFullRootFragmentTest {

    @get:Rule val backend = BackendRule()

    @After fun offline() { BTApp.isConnect = false }

    @Test
    fun theTopicTemplateShowsTheTopicsGames() {
        ShadowChoreographer.setPaused(true) // the comment list's footer spins for ever: frames run only as the clock moves
        BTApp.isConnect = true
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val template = RecomTopResult.TemplateListBean(linkType = "1", name = "专题", jumpurl = "1", id = "105")
        val root = TopicFullRootFragment.newInstance(template)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
        // the topic of tag 1: its games, then the comments on it
        waitForFrames { root.currentFragment is TopicFullFragment &&
            texts(root.requireView()).containsAll(listOf("星海远征", "仙途问道", "幻境传说", "这个专题推荐的游戏都不错")) }
    }
}
