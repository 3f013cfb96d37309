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

/** The message centre lists the backend's categories; tapping the official one opens its list. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterActivityTest {

    @get:Rule val backend = BackendRule()

    /** The row's view that takes taps (the swipe list wraps the adapter's row view). */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun listsCategoriesAndOpensTheOfficialList() {
        signIn()
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        MessageCenterActivity.start(mine, 1)
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java, shadowOf(mine).nextStartedActivity)
            .setup().get()
        val list = center.binding.rvMessage
        waitFor { texts(list).containsAll(listOf("官方消息", "互动消息", "游戏服务", "小助手")) }

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        clickable(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        val opened = shadowOf(center).nextStartedActivity
        assertEquals(MessageOfficialActivity::class.java.name, opened.component!!.className)
    }
}
