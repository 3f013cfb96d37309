package com.dalsalor.yiyuan.main.game.activity

import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.waitForFrames
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.fragment.openCommentsTab
import com.dalsalor.yiyuan.main.game.fragment.waitForRows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Tapping a comment opens its thread (the comment and its replies); a reply sent there shows in the thread. */
@RunWith(RobolectricTestRunner::class)
class MessageReplayActivityTest {

    @get:Rule val backend = BackendRule()

    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aCommentsThreadShowsItsRepliesAndTakesOne() {
        signIn()
        val (page, tab) = openCommentsTab()
        waitForRows(tab.commentList, "新手引导有点长，整体还行。")
        DataBindingUtil.getBinding<ItemGameinfoCommentBinding>(tab.commentList.getChildAt(0))!!.run { executePendingBindings(); clRoot.performClick() }
        val thread = Robolectric.buildActivity(MessageReplayActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = thread.binding.gameCommentReplayRecycle
        waitForRows(list, "新手引导有点长，整体还行。", "可以跳过引导的。")
        assertEquals("1条回复", thread.binding.actTitleBar.getTitleText())

        thread.binding.tvCommentReplay.performClick()
        val input = DataBindingUtil.findBinding<DialogCommentBinding>(ShadowDialog.getLatestDialog().findViewById(com.norteria.yiyuan.R.id.et_comment))!!
        input.etComment.setText("谢谢，找到跳过按钮了")
        input.sendButton.performClick()
        waitForRows(list, "新手引导有点长，整体还行。", "可以跳过引导的。", "谢谢，找到跳过按钮了")
        assertEquals("2条回复", thread.binding.actTitleBar.getTitleText())
    }
}
