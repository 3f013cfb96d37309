package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.main.home.adapter.TopicFullAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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

    @Test
    fun commentPagesAreInsertedAfterTheCommentHeader() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = TopicFullAdapter(activity, activity, false, null)
        // rows: the picture 0, one game 1, the comment header 2
        adapter.updateTopic(GameTopicBean.DataBeanX(openComment = 1, contentList = arrayListOf(GameTopicBean.DataBeanX.ContentListBean(type = "game"))))
        val told = ArrayList<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { told += "changed $positionStart+$itemCount" }
        })
        // as the plain-style page does: the first page into its list, then the next page added to that same list
        val comments = arrayListOf(TopicCommentBean.DataPage.Result(commentId = 1), TopicCommentBean.DataPage.Result(commentId = 2))
        adapter.updateComments(comments, true)
        comments += TopicCommentBean.DataPage.Result(commentId = 3)
        adapter.updateComments(comments, false)
        assertEquals(listOf("inserted 3+2", "inserted 5+1"), told)
    }

    @Test
    fun aTopicLoadedAgainShowsItsGamesAsTheyNowAre() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = TopicFullAdapter(activity, activity, false, null)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        fun game(name: String) = GameTopicBean.DataBeanX.ContentListBean(type = "game", data = mapOf("gameNamePrefix" to name))
        adapter.updateTopic(GameTopicBean.DataBeanX(contentList = arrayListOf(game("星海远征"))))
        waitForFrames { "星海远征" in texts(list) }
        adapter.updateTopic(GameTopicBean.DataBeanX(contentList = arrayListOf(game("仙途问道")))) // the page resumed: its topic again
        waitForFrames { "仙途问道" in texts(list) }
    }

    @Test
    @Config(qualifiers = "h400dp") // a short screen: the games and comments scroll the cover out
    fun aVideoTopicsPlayerPausedByScrollingDownGoesOnWhenScrolledBackUp() {
        ShadowChoreographer.setPaused(true)
        BTApp.isConnect = true
        val page = open("8", listOf("赛车狂飙")).currentFragment as NewTopicFullFragment
        // the same topic, its header a video
        val topics = ViewModelProvider(page)[RecommendVM::class.java].gameTopic
        topics.value = topics.value!!.apply { code = 0; data.spreadType = 2; data.pic = "http://127.0.0.1/cover.png"; data.videoPath = "http://127.0.0.1/topic.mp4" }
        val player = page.binding!!.videoPlayer
        player.findViewById<View>(R.id.prepare_view).performClick() // play
        assertTrue(player.isPlaying())
        val scroll = page.binding!!.topScroll
        waitForFrames { scroll.canScrollVertically(1) }
        scroll.scrollTo(0, 10_000)
        assertFalse(player.isPlaying())
        val paused = player.findViewById<View>(R.id.pause_button).parent as View
        assertEquals(View.VISIBLE, paused.visibility)
        scroll.scrollTo(0, 0)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, paused.visibility) // the player leaves its paused face
    }

    @Test
    fun theOnlyCommentDeletedLeavesTheTopicShown() {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = TopicFullAdapter(activity, activity, false, null).apply { setPageTitle("1") }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.updateTopic(GameTopicBean.DataBeanX(openComment = 1))
        // as the plain-style page does: its one comment shown, then deleted
        val comments = arrayListOf(TopicCommentBean.DataPage.Result(commentId = 1, comment = "收藏了", replyNum = "0"))
        adapter.updateComments(comments, true)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(texts(list).contains("收藏了"))
        comments.removeAt(0)
        adapter.notifyCommentsRemoved(0, false)
        adapter.setFootStatus(0)
        waitForFrames { "收藏了" !in texts(list) } // the list lays out again and the row leaves
    }
}
