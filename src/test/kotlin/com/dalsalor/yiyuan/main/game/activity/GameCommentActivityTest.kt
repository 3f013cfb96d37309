package com.dalsalor.yiyuan.main.game.activity

import android.widget.EditText
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitForFrames
import com.dalsalor.yiyuan.dialog.CommentHasGiftDialog
import com.dalsalor.yiyuan.custom.SourceView
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.fragment.openCommentsTab
import com.dalsalor.yiyuan.main.game.fragment.waitForRows
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Writing a review from a game's comments tab posts it to the stand-in, and the tab then lists it (with the device when 显示设备 is on); the review page
 *  offers the stand-in's quick-review guides, a touch on one starting the review with its tag; the form opens with the review gift's terms. */
@RunWith(RobolectricTestRunner::class)
class GameCommentActivityTest {

    @get:Rule val backend = BackendRule()

    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** The comments tab of a game's page, and the review form its 写评价 opens. */
    private fun openWriter(): Pair<com.dalsalor.yiyuan.databinding.GameinfoCommentBinding, GameCommentActivity> {
        signIn()
        val (page, tab) = openCommentsTab()
        waitForRows(tab.commentList, "新手引导有点长，整体还行。")
        val root = tab.root as android.view.ViewGroup
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>().first { it.text == "写评价" }.performClick()
        return tab to Robolectric.buildActivity(GameCommentActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
    }

    @Test
    fun aWrittenReviewShowsInTheGamesComments() {
        val (tab, write) = openWriter()
        val guides = write.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCommentGuide)
        waitForFrames {
            write.window.decorView.run { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }
            guides.childCount == 3 && guides.getChildAt(0).width > 0
        }
        assertEquals(android.view.View.VISIBLE, write.findViewById<TextView>(R.id.tvCommitGuideHint).visibility)
        // a guide's touch starts the review with its tag: the guide's icon (the stand-in's picture, as Coil loads it), then "："
        val content = write.findViewById<EditText>(R.id.etContent)
        touch(guides.getChildAt(0))
        waitForFrames { content.text.toString() == " ：" }
        assertEquals(listOf(true), content.text.getSpans(0, 1, android.text.style.ImageSpan::class.java).map { it.source!!.endsWith("/img/guide1.png") })
        touch(write.findViewById<SourceView>(R.id.ratingBar)) // a finger on the middle of the third star: 2.5 stars
        write.findViewById<EditText>(R.id.etContent).setText("星图很大，航线任务做了一周还没做完。")
        write.findViewById<TextView>(R.id.ivShowDevice).performClick() // 显示设备: the phone's brand goes with the review
        write.findViewById<TextView>(R.id.tvCommit).performClick()
        waitForFrames { write.isFinishing }
        waitForRows(tab.commentList, "星图很大，航线任务做了一周还没做完。", "新手引导有点长，整体还行。")
        // the review keeps its 2.5 stars (sent as starNum 5 of 10) and names the device it came from
        val row = (0 until tab.commentList.childCount).mapNotNull { DataBindingUtil.getBinding<ItemGameinfoCommentBinding>(tab.commentList.getChildAt(it)) }
            .first { "星图很大，航线任务做了一周还没做完。" in it.result?.comment.orEmpty() }
        row.executePendingBindings()
        assertEquals(2.5f, row.sourceView.realSource)
        assertEquals("来自" + android.os.Build.BRAND, row.tvFrom.text.toString())
    }

    @Test
    fun theFormOpensWithTheReviewGiftsTermsWhoseButtonClosesThem() {
        val (_, write) = openWriter()
        waitForFrames { (ShadowDialog.getLatestDialog() as? CommentHasGiftDialog)?.isShowing == true }
        val gift = ShadowDialog.getLatestDialog()
        val root = gift.window!!.decorView.apply { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }
        val shown = texts(root)
        assertEquals(listOf("好评有礼", "确定"), listOf(shown.first(), shown.last()))
        assertTrue(shown[1], shown[1].startsWith("活动时间：2026-12-01 00:00-2026-12-31 23:59\n") && shown[1].contains("活动说明：评论五星好评通过后可以在礼包列表领取好评礼包"))
        // touched where it is laid out (again while the dialog stays: a busy run may lay the window out anew in between)
        waitForFrames { root.run { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }; touch(root.findViewById(R.id.title_view)); !gift.isShowing }
        assertTrue(!write.isFinishing)
    }
}
