/*
 * Tests the comment thread reached from game 1001's comments tab, using openCommentsTab and
 * waitForRows from the fragment tests. A click on the first comment row starts
 * MessageReplayActivity, whose intent is replayed into a built activity. One test covers the reply
 * count, the like and a reply sent through the comment dialog. The other signs in as the review's
 * author and edits it through the more menu and GameCommentActivity. Frames are paused before each
 * test, so every wait moves the clock itself.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.adapter.CommentAdapter
import com.dalsalor.yiyuan.main.game.fragment.openCommentsTab
import com.dalsalor.yiyuan.main.game.fragment.waitForRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.coroutines.runBlocking
import tsch.stech.qtech.util.LoginHelper
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Tapping a comment opens its thread (the comment and its replies); a reply sent there shows in the thread; its author edits the review from the thread's more menu. */
@RunWith(RobolectricTestRunner::class)
class MessageReplayActivityTest {

    @get:Rule val backend = BackendRule()

    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aCommentsThreadShowsItsRepliesAndTakesOne() {
        signIn()
        val (page, tab) = openCommentsTab()
        waitForRows(tab.commentList, "新手引导有点长，整体还行。")
        // The row's binding may not have run yet, so executePendingBindings fills it before its
        // root is clicked. Child 0 is the first comment because waitForRows has just laid the list
        // out.
        DataBindingUtil.getBinding<ItemGameinfoCommentBinding>(tab.commentList.getChildAt(0))!!.run { executePendingBindings(); clRoot.performClick() }
        val thread = Robolectric.buildActivity(MessageReplayActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = thread.binding.gameCommentReplayRecycle
        waitForRows(list, "新手引导有点长，整体还行。", "可以跳过引导的。")
        assertEquals("1条回复", thread.binding.actTitleBar.getTitleText())
        waitForFrames { thread.binding.tvAgreeNum.text.toString() == "0" } // its likes, beside the like icon
        // The icon is touched only once it has a height, so the touch lands on a laid-out view.
        waitForFrames { thread.binding.ivAgree.height > 0 }
        touch(thread.binding.ivAgree)
        waitForFrames { thread.binding.tvAgreeNum.text.toString() == "1" }

        thread.binding.tvCommentReplay.performClick()
        // The reply box lives in a dialog. Its binding is found through the et_comment view of the
        // latest dialog, the one the reply button just opened.
        val input = DataBindingUtil.findBinding<DialogCommentBinding>(ShadowDialog.getLatestDialog().findViewById(com.norteria.yiyuan.R.id.et_comment))!!
        input.etComment.setText("谢谢，找到跳过按钮了")
        input.sendButton.performClick()
        waitForRows(list, "新手引导有点长，整体还行。", "可以跳过引导的。", "谢谢，找到跳过按钮了")
        assertEquals("2条回复", thread.binding.actTitleBar.getTitleText())
    }

    @Test
    fun theAuthorEditsTheirReviewFromItsThread() {
        signIn() // user 20001, the author of the review 4002, with the user data the thread reads
        // Fetches the signed-in user's data synchronously and passes it to
        // LoginHelper.onLoginSuccess before the page opens, so the thread is built with that
        // user's data in place.
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val (page, tab) = openCommentsTab()
        waitForRows(tab.commentList, "新手引导有点长，整体还行。")
        DataBindingUtil.getBinding<ItemGameinfoCommentBinding>(tab.commentList.getChildAt(0))!!.run { executePendingBindings(); clRoot.performClick() }
        val thread = Robolectric.buildActivity(MessageReplayActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitForRows(thread.binding.gameCommentReplayRecycle, "可以跳过引导的。")
        assertTrue(thread.binding.ivMore.isShown)
        thread.binding.ivMore.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Each poll measures and lays the sheet out at exactly 1080 by 2400, since 0x40000000 is
        // MeasureSpec.EXACTLY. Its menu rows become children only after layout.
        waitForFrames { sheet.measure(1080 or 0x40000000, 2400 or 0x40000000); sheet.layout(0, 0, 1080, 2400); texts(sheet).containsAll(listOf("编辑", "删除")) }
        val menu = sheet.findViewById<RecyclerView>(com.norteria.yiyuan.R.id.recyclerView)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "编辑" in texts(it) }.performClick()

        // The edit row starts GameCommentActivity from the thread, and that intent is replayed
        // into a built editor.
        val edit = Robolectric.buildActivity(GameCommentActivity::class.java, shadowOf(thread).nextStartedActivity).setup().get()
        val content = edit.findViewById<EditText>(com.norteria.yiyuan.R.id.etContent)
        waitForFrames { content.text.toString() == "新手引导有点长，整体还行。" } // the review as it stands
        content.setText("新手引导其实可以跳过，整体玩下来不错。")
        edit.findViewById<TextView>(com.norteria.yiyuan.R.id.tvCommit).performClick()
        // The commit must finish both the editor and the thread, which brings the details page's
        // comments tab back for the check below.
        waitForFrames { edit.isFinishing && thread.isFinishing }
        waitForRows(tab.commentList, "新手引导其实可以跳过，整体玩下来不错。")
        val reviews = (tab.commentList.adapter as CommentAdapter).data.map { it.comment } // the rows bound (removed ones may still fade out)
        // The old text is looked for in the adapter's data rather than in the views, and the bound
        // list serves as the failure message.
        assertFalse(reviews.toString(), "新手引导有点长，整体还行。" in reviews)
    }
}
