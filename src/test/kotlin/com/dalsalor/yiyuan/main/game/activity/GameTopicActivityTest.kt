package com.dalsalor.yiyuan.main.game.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.main.game.adapter.GameCollectTopicAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A topic opened as a topic card does: the page lays out its game rows from the stand-in's topic; its share icon shares the topic; a further page of comments goes in before the footer; a reload of the comments moves the list to them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class GameTopicActivityTest {

    @get:Rule val backend = BackendRule()

    /** Opens topic 1 as a topic card does. */
    private fun openTopic(): GameTopicActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameTopicActivity.start(from, "1", null)
        waitForFrames { shadowOf(from).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(GameTopicActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun aTopicShowsItsGames() {
        ShadowChoreographer.setPaused(true) // the comment list's footer spins for ever: frames run only as the clock moves
        BTApp.isConnect = true
        val page = openTopic()
        waitForFrames { texts(page.window.decorView).containsAll(listOf("角色扮演专题", "星海远征", "幻境传说")) }
        // a touch on the share icon in the title bar opens the share dialog with the topic's title
        val share = page.findViewById<View>(R.id.iv_shape)
        waitForFrames { share.isShown && share.width > 0 }
        touch(share)
        // the share text is asked first (the dialog shown until then is another): wait for the share dialog itself
        waitForFrames { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> texts(d.window!!.decorView).any { "角色扮演专题" in it } } == true }
    }

    @Test
    fun aFurtherPageOfCommentsIsInsertedBeforeTheFooter() {
        ShadowChoreographer.setPaused(true)
        BTApp.isConnect = true
        val page = openTopic()
        waitForFrames { texts(page.window.decorView).containsAll(listOf("这个专题推荐的游戏都不错", "收藏了")) }
        // the list hears of each row the adapter adds: the second page's two comments go in just before the footer
        val adapter = page.findViewById<RecyclerView>(R.id.rv_content).adapter!!
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        val rowsBefore = adapter.itemCount
        // the server's answer to the second page, as the list's end asks for it
        val vm = ViewModelProvider(page)[GameCollectTopicVM::class.java]
        vm.pageNo = 2
        vm.commentsData.value = TopicCommentBean(code = 0, commentCount = 4, dataPage = TopicCommentBean.DataPage().apply {
            totalPages = 2
            totalCount = 4
            result = arrayListOf(
                TopicCommentBean.DataPage.Result(commentId = 7103, comment = "第二页的第一条", nickname = "星海旅人", replyNum = "0"),
                TopicCommentBean.DataPage.Result(commentId = 7104, comment = "第二页的第二条", nickname = "龙骑小队长", replyNum = "0"))
        })
        waitForFrames { texts(page.window.decorView).containsAll(listOf("第二页的第一条", "第二页的第二条")) }
        assertEquals(rowsBefore + 2, adapter.itemCount)
        assertEquals(listOf(rowsBefore - 1 to 2), inserted)
    }

    @Test
    fun aReloadOfCommentsScrollsToTheirHeader() {
        ShadowChoreographer.setPaused(true)
        BTApp.isConnect = true
        val page = openTopic()
        waitForFrames { texts(page.window.decorView).contains("这个专题推荐的游戏都不错") }
        val list = page.findViewById<RecyclerView>(R.id.rv_content)
        list.layoutParams = list.layoutParams.apply { height = 150 } // shorter than the rows, so the first ones can go out of sight
        // a posted comment reloads the comments from their first page, as the post's answer does
        val vm = ViewModelProvider(page)[GameCollectTopicVM::class.java]
        vm.pageNo = 1
        vm.loadComments("1")
        // the list then moves to the comments: the first row in sight is past the topic's content rows
        val header = (list.adapter as GameCollectTopicAdapter).contentItems.size
        waitForFrames { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= header }
    }
}
