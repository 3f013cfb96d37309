package com.dalsalor.yiyuan.main.personal.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another user's page shows their profile, their posts, replies and game reviews; the follow button follows them and, tapped again, unfollows;
 *  the rows name a post's circle and counts and a reply's game, and a collected wiki page opens by touch. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theFollowButtonFollowsAndUnfollows() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java)
            .putExtra(PersonalCenterActivity.OPEN_ID, "open-20002")
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.getBinding<ActivityPersonalCenterBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val follow = binding.tvFollow
        waitFor { binding.personalDetail != null && follow.text == "关注" }
        assertEquals("龙骑小队长", binding.personalDetail!!.nickname)
        // the 帖子 tab lists the author's posts
        binding.vpPersonalCenter.currentItem = 1
        val root = activity.window.decorView
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).containsAll(listOf("星海远征新手攻略", "萌宠物语小屋装扮分享")) }
        // the 回复 tab: their reply under the review it answers; the 评价 tab: their review of a game
        binding.vpPersonalCenter.currentItem = 2
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).let { t -> t.any { it.endsWith("可以跳过引导的。") } && "新手引导有点长，整体还行。" in t } }
        binding.vpPersonalCenter.currentItem = 3
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); "画面很棒，星舰操作手感不错。" in texts(root) }

        val button = follow.parent as View // the word stands inside the button a user taps
        assertEquals(binding.llPersonFollow, button)
        button.performClick()
        waitFor { follow.text == "已关注" }
        button.performClick()
        waitFor { follow.text == "关注" }
        assertEquals("关注", follow.text.toString())
    }

    @Test
    fun theRowsNameCircleCountsAndGameAndACollectedWikiOpensByTouch() {
        signIn()
        BTApp.isConnect = true // the wiki page opens only with the network up (BackendRule sets it back)
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java)
            .putExtra(PersonalCenterActivity.OPEN_ID, "open-20002")
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.getBinding<ActivityPersonalCenterBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val root = activity.window.decorView
        val shown = { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root) }
        waitFor { binding.personalDetail != null }
        // 帖子: each post names its circle and its counts; a post without a vote shows no vote block
        binding.vpPersonalCenter.setCurrentItem(1, false)
        waitFor { shown().containsAll(listOf("星海远征新手攻略", "星海远征圈", "萌宠物语小屋装扮分享", "萌宠物语圈")) }
        assertTrue(shown().any { it.startsWith("浏览 ") && it.contains(" · 赞 ") && it.contains(" · 评论 ") })
        assertTrue("投票" !in shown())
        // 回复: the reply under a game's review names the game above it
        binding.vpPersonalCenter.setCurrentItem(2, false)
        waitFor { shown().let { t -> t.indexOfFirst { it.endsWith("可以跳过引导的。") }.let { it > 0 && t[it - 1] == "星海远征" } } }
        // 收藏: the collected wiki page's title and tags; a touch opens it
        binding.vpPersonalCenter.setCurrentItem(4, false)
        waitFor { shown().containsAll(listOf("星海远征舰船图鉴", "图鉴", "舰船")) }
        val title = root.viewWithText("星海远征舰船图鉴")
        touch(title)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WikiWebActivity::class.java.name, opened?.component?.className)
        assertTrue(opened.getStringExtra("url")!!.endsWith("/wiki/w1001-1"))
    }

    private fun View.viewWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
}
