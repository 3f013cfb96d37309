/*
 * Opens the message centre for a signed-in user and walks its category rows. The centre is started
 * through MessageCenterActivity.start from a bare activity and rebuilt from the captured intent;
 * after waiting for all four category names, the test taps each row in turn, checks which screen
 * the tap started, builds that screen and polls its decor view until a text expected from the
 * backend appears.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message centre lists the backend's categories; each category row opens its list with the backend's messages. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterActivityTest {

    @get:Rule val backend = BackendRule()

    /** The row's view that takes taps (the swipe list wraps the adapter's row view). */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun listsCategoriesAndEachOpensItsMessages() {
        signIn()
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        MessageCenterActivity.start(mine, 1)
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java, shadowOf(mine).nextStartedActivity)
            .setup().get()
        val list = center.binding.rvMessage
        // Waiting on all four names ensures the categories have arrived before rows are looked up
        // by position below.
        waitFor { texts(list).containsAll(listOf("官方消息", "互动消息", "游戏服务", "小助手")) }

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        for ((row, screen, text) in listOf(Triple(0, MessageOfficialActivity::class.java, "星海远征 开服庆典开始了"),
                Triple(1, MessageInteractiveActivity::class.java, "星河旅人 赞了你的帖子"),
                Triple(2, MessageGameServiceOrderActivity::class.java, "YY20261214001"),
                Triple(3, MessageAssistantActivity::class.java, "欢迎来到社区"))) {
            // The holder's item view may not carry the listener itself, so clickable searches
            // depth first for the first view that has one.
            clickable(list.findViewHolderForAdapterPosition(row)!!.itemView)!!.performClick()
            val opened = shadowOf(center).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            val page = @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(screen as Class<Activity>, opened).setup().get()
            val screenView = page.window.decorView
            // Measure and layout are repeated on each poll, so lists filled after the screen loads
            // also get rows whose texts can be read.
            waitFor { screenView.measure(1080 or 0x40000000, 1920 or 0x40000000); screenView.layout(0, 0, 1080, 1920); texts(screenView).any { it.contains(text) } }
        }
    }
}
