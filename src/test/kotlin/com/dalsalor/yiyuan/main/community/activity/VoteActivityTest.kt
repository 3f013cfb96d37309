/*
 * Runs a vote through its whole flow from the post editor. The editor's start intent builds
 * EditPostActivity, and its vote button asks for VoteActivity for a result. The test fills a title
 * and two options, picks single choice, and saves once without an end date, which must only give a
 * toast. After a date three days ahead, the result is handed back to the editor, which shows the
 * vote window and hides the vote button. The post is then published and read back through
 * getCommunityDetail. A ballot is cast with NimVoteHelper and the vote read again.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.VoteAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.norteria.yiyuan.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** A vote made from the daily-post editor: refused without its end date, then handed back and shown (title cut to 3) above the post;
 *  published with the post, it is read back and counts a ballot. */
@RunWith(RobolectricTestRunner::class)
class VoteActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aVoteMadeInTheEditorShowsAboveThePost() {
        signIn()
        // The bare activity only records the intent that start sends out, and the next line builds
        // the editor from that intent.
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditPostActivity.start(circle, false, "1001", "1", "1", modules = listOf(CommunityModule(moduleId = 7L, moduleName = "日常")))
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        waitFor { editor.findViewById<View>(R.id.btn_vote) != null }
        editor.findViewById<View>(R.id.btn_vote).performClick()

        // The same intent is kept so that receiveResult can later be matched to this request.
        val asked = shadowOf(editor).nextStartedActivityForResult.intent
        val vote = Robolectric.buildActivity(VoteActivity::class.java, asked).setup().get()
        vote.findViewById<EditText>(R.id.et_title).setText("周末开黑吗")
        val options = vote.findViewById<RecyclerView>(R.id.rv_vote)
        // The 0x40000000 flag gives an exact measure spec, so the list is 1080 by 2000 and lays
        // out its option rows. Without this, findViewHolderForAdapterPosition returns null.
        options.measure(1080 or 0x40000000, 2000 or 0x40000000)
        options.layout(0, 0, 1080, 2000)
        // Both positions must already be laid out as OptionHolder rows, or the cast fails.
        listOf("来", "不来").forEachIndexed { i, text -> (options.findViewHolderForAdapterPosition(i) as VoteAdapter.OptionHolder).binding.etOption.setText(text) }
        // The choice mode is set directly, without opening the picker dialog.
        vote.onOptionSelected(VoteChoiceModePickerDialog.Option.SingleChoice)
        vote.findViewById<View>(R.id.btn_save).performClick()
        // This first save has no end date, so it is refused with a toast and sets no result.
        assertEquals("请输入截止时间", ShadowToast.getTextOfLatestToast())

        vote.onDateSelected(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) })
        vote.findViewById<View>(R.id.btn_save).performClick()
        val answer = shadowOf(vote)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        // Delivers the saved result to the editor as if VoteActivity had finished.
        shadowOf(editor).receiveResult(asked, answer.resultCode, answer.resultIntent)
        waitFor { editor.findViewById<View>(R.id.layout_vote_window).visibility == View.VISIBLE }
        // The five-character title 周末开黑吗 keeps its first three characters plus "...", giving
        // 周末开....
        assertEquals("周末开...", editor.findViewById<View>(R.id.layout_vote_window).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, editor.findViewById<View>(R.id.btn_vote).visibility)

        // published, the post keeps its vote; a ballot cast is counted and marked on a later read
        editor.findViewById<EditText>(R.id.et_title).setText("开黑")
        editor.findViewById<EditText>(R.id.et_content).setText("周末一起玩吧")
        // Publishing finishes the editor. The activity it starts on the way out carries the new
        // articleId.
        editor.findViewById<View>(R.id.refresh_button).performClick()
        waitFor { editor.isFinishing }
        val articleId = shadowOf(editor).nextStartedActivity.getStringExtra("articleId")!!
        // The !! operators fail the test if the post came back without its vote.
        val posted = runBlocking { BTApp.getInstances().httpServerKt.getCommunityDetail(mapOf("articleId" to articleId)) }.data!!.communityVote!!
        assertEquals(listOf("来", "不来"), posted.voteOptions.map { it.optionDesc })
        // Casts one ballot for the first option by its id.
        assertTrue(runBlocking { NimVoteHelper.instance.vote(posted.voteId, listOf(posted.voteOptions[0].voteOptionId)) }.isSuccess)
        val read = runBlocking { NimVoteHelper.instance.getVoteDetail(posted.voteId) }.data
        // voteTotal is compared as the string "1". The selected flags mark only the option that
        // got the ballot.
        assertEquals("1", read.voteTotal)
        assertEquals(listOf(true, false), read.voteOptions.map { it.selected })
    }
}
