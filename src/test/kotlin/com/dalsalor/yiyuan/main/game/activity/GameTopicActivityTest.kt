package com.dalsalor.yiyuan.main.game.activity

import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A topic opened as a topic card does: the page lays out its game rows from the stand-in's topic. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class GameTopicActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTopicShowsItsGames() {
        ShadowChoreographer.setPaused(true) // the comment list's footer spins for ever: frames run only as the clock moves
        BTApp.isConnect = true
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameTopicActivity.start(from, "1", null)
        waitForFrames { shadowOf(from).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(GameTopicActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitForFrames { texts(page.window.decorView).containsAll(listOf("角色扮演专题", "星海远征", "幻境传说")) }
    }
}
