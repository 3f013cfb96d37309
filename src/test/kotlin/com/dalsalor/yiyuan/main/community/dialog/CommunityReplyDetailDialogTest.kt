package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.idleUntil
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Replies sent as the post page sends them (to the post, then to that reply) stay replies: the post keeps its title, the second shows as the
 *  first's floor on the post's page; tapping the floor opens the reply thread listing it, and closing it leaves the page's floors whole. */
@RunWith(RobolectricTestRunner::class)
class CommunityReplyDetailDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aReplysFloorOpensItsThread() {
        signIn()
        val post = CommunityDetailBean(articleId = 3001L, communityId = 1L, gameId = 1001L)
        val messages = CommunityMessageViewModel()
        var sent = ""
        messages.communityPostReply(post, CommentDialog.CommitBean("第二星域在哪？", emptyList(), false)) { sent = it.data.commentId }
        waitFor { sent.isNotEmpty() }
        messages.communityByReplyBean(post, CommunityDetailReplyBean(articleId = sent.toLong()), CommentDialog.CommitBean("地图右上角", emptyList(), false)) { sent = "" }
        waitFor { sent.isEmpty() }
        messages.communityPostReply(post, CommentDialog.CommitBean("求组队", emptyList(), false)) { sent = it.data.commentId } // another floor
        waitFor { sent.isNotEmpty() }

        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, "3001")
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_community)
        var floor: RecyclerView? = null
        waitFor {
            list.measure(1080 or 0x40000000, 6000 or 0x40000000)
            list.layout(0, 0, 1080, 6000)
            floor = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.rv_child_reply)?.takeIf { f -> f.visibility == View.VISIBLE } }
            floor?.let { f -> texts(f).any { "地图右上角" in it } } == true
        }
        assertTrue(texts(list).contains("星海远征新手攻略"))
        floor!!.getChildAt(0).performClick()

        waitFor {
            val thread = detail.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<CommunityReplyDetailDialog>().firstOrNull()
            val root = thread?.dialog?.window?.decorView ?: return@waitFor false
            root.measure(1080 or 0x40000000, 2400 or 0x40000000)
            root.layout(0, 0, 1080, 2400)
            texts(root).let { t -> t.any { "第二星域在哪？" in it } && t.any { "地图右上角" in it } }
        }
        // a reply in the thread, then closing it: the page's floors keep their models (the floor and its replies)
        val page = detail.supportFragmentManager.fragments.filterIsInstance<CommunityDetailFragment>().single()
        val thread = page.childFragmentManager.fragments.filterIsInstance<CommunityReplyDetailDialog>().single()
        thread.messageViewModel.communityByReplyBean(thread.detailBean, thread.replyHeaderBean, CommentDialog.CommitBean("我也在找", emptyList(), false))
        waitFor { thread.replyHeaderBean.modelList.size == 3 } // the thread's header read again, with the new reply
        val crashes = mutableListOf<Throwable>() // what would end the app on the main thread
        val main = Thread.currentThread().apply { setUncaughtExceptionHandler { _, e -> crashes += e } }
        touch(thread.dialog!!.findViewById<View>(R.id.iv_close)) // the close icon, touched where it is drawn
        idleUntil(2000) { false } // the page's list takes the thread's state
        main.uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(page.childFragmentManager.fragments.none { it is CommunityReplyDetailDialog }) // closed
        val floors = page.replyAdapter.snapshot().items.map { f -> f.replyBean.modelList.map { it.data!!.content } }
        assertTrue(floors.toString(), floors.any { it.take(2) == listOf("第二星域在哪？", "地图右上角") } && listOf("求组队") in floors)
    }
}
