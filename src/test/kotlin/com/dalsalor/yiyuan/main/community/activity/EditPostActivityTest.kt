/*
 * Drives the post editor started from a plain host activity in a signed-in session, covering
 * publishing, mentions, switching type and leaving. Activity results are never routed
 * automatically here: each test takes the recorded start intent and builds the next screen from
 * it. Where a result is expected, the test hands it back with receiveResult. Views found after
 * data loads are measured and laid out inside each waitFor pass, so rows and dialog buttons exist
 * and have a size before they are read or touched.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.MyFollowingMemberAdapter
import kotlinx.coroutines.runBlocking
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A daily post written in a circle and published opens as its own detail page, showing what was written; its @ picks
 *  a followed user from the mention list into the text; switching the type of a post begun asks first, and so does
 *  leaving it. */
@RunWith(RobolectricTestRunner::class)
class EditPostActivityTest {

    /**
     * The backend that publishing, following and the mention list call in these tests.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun aPublishedPostOpensWithWhatWasWritten() {
        signIn()
        // A bare activity whose shadow records what it starts, which lets the editor's intent be
        // picked up.
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the circle's post button starts it
        EditPostActivity.start(circle, false, "1001", "1", "1", modules = listOf(CommunityModule(moduleId = 7L, moduleName = "日常")))
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        // The fields are looked up until they exist, because the editor's pages may attach after
        // setup.
        waitFor { editor.findViewById<EditText>(R.id.et_title) != null }
        editor.findViewById<EditText>(R.id.et_title).setText("新人报到")
        editor.findViewById<EditText>(R.id.et_content).setText("大家好，我是新来的")
        // In this test, refresh_button is the control that publishes.
        editor.findViewById<ImageView>(R.id.refresh_button).performClick()

        // Publishing finishes the editor and starts the detail page, which the next lines read
        // from the editor's shadow.
        waitFor { editor.isFinishing }
        val opened = shadowOf(editor).nextStartedActivity
        assertEquals(CommunityDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, opened).setup().get()
        val root = detail.window.decorView
        // 0x40000000 is MeasureSpec.EXACTLY, so the decor is forced to 1080×4000. Laying out on
        // every pass lets rows bound after the post loads be drawn.
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).containsAll(listOf("新人报到", "大家好，我是新来的")) }
    }

    @Test
    fun aFollowedUserPickedInTheMentionListIsMentioned() {
        signIn()
        // Follows open-20002 straight through the API beforehand, so the mention list has one
        // followed user at position 0.
        runBlocking { BTApp.getInstances().httpServerKt.focusMembers(BasePresenter.createRequestBody(mapOf("openid" to "open-20002", "focusStatus" to 1))) }
        val (editor, asked) = askForAMention()
        val mention = Robolectric.buildActivity(MyFollowingActivity::class.java, asked).setup().get()
        val list = mention.findViewById<RecyclerView>(R.id.recycler_view)
        var row: MyFollowingMemberAdapter.Holder? = null
        // The holder at position 0 exists only after data arrives and a layout pass runs, so it is
        // captured inside the condition.
        waitFor { mention.window.decorView.run { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }; row = list.findViewHolderForAdapterPosition(0) as? MyFollowingMemberAdapter.Holder; row != null }
        assertEquals("龙骑小队长", row!!.binding.nickname.text.toString())
        touch(row!!.binding.checkBox)
        touch(mention.findViewById(R.id.btn_submit))
        // Forwards the mention screen's result code and intent to the editor, matched by the
        // intent it asked with.
        shadowOf(editor).receiveResult(asked, shadowOf(mention).resultCode, shadowOf(mention).resultIntent)
        waitFor { editor.findViewById<EditText>(R.id.et_content).text.contains("@龙骑小队长") }
    }

    @Test
    fun aPickedUserWithoutANameLeavesTheOthersMentioned() {
        signIn()
        val (editor, asked) = askForAMention()
        // the mention list hands back a user who never set a name beside one who did
        val picked = arrayListOf(MembersFansBean("open-20003", null), MembersFansBean("open-20002", "龙骑小队长"))
        // Sends a hand-built result in place of the mention screen, under the key_result extra.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("key_result", picked))
        waitFor { editor.findViewById<EditText>(R.id.et_content).text.contains("@龙骑小队长") }
    }

    /** Opens a circle's daily-post editor and presses its @: the editor and the mention list it asks for. */
    private fun askForAMention(): Pair<EditPostActivity, Intent> {
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditPostActivity.start(circle, false, "1001", "1", "1", modules = listOf(CommunityModule(moduleId = 7L, moduleName = "日常")))
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        waitFor { editor.findViewById<View>(R.id.btn_at) != null }
        editor.findViewById<View>(R.id.btn_at).performClick()
        // nextStartedActivityForResult consumes the request the @ button made; its intent is also
        // the key receiveResult matches later.
        return editor to shadowOf(editor).nextStartedActivityForResult.intent
    }

    @Test
    fun switchingTypeWithATitleTypedAsksInAnAlertWhoseConfirmSwitches() {
        signIn()
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditPostActivity.start(circle, false, "1001", "1", "1", modules = listOf(CommunityModule(moduleId = 7L, moduleName = "日常")))
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        waitFor { editor.findViewById<EditText>(R.id.et_title) != null }
        editor.findViewById<EditText>(R.id.et_title).setText("新人报到")
        touch(editor.findViewById(R.id.switch_type_button))
        var alert: View? = null
        waitFor {
            // This alert is shown on the activity's own fragment manager, so its dialog window is
            // found there.
            alert = editor.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull()?.dialog?.window?.decorView
            alert?.run { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }
            // The texts must match exactly and in order: title, message, cancel, confirm.
            alert != null && texts(alert!!) == listOf("切换提示", "切换至【发长文】类型，不会保存已编辑内容哦，是否确认切换？", "取消", "确定")
        }
        // The view with id message_view is what the test touches as the confirm. Its size is
        // checked first so that the touch lands on a laid-out view.
        val confirm = alert!!.findViewById<View>(R.id.message_view)
        assertEquals(true, confirm.width > 0 && confirm.height > 0)
        touch(confirm)
        // Page 1 of the pager is the other post type that the alert named.
        waitFor { editor.findViewById<ViewPager2>(R.id.pager).currentItem == 1 }
    }

    @Test
    fun leavingAPostBegunAsksToKeepItAndItsSaveClosesTheEditor() {
        signIn()
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditPostActivity.start(circle, false, "1001", "1", "1", modules = listOf(CommunityModule(moduleId = 7L, moduleName = "日常")))
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        waitFor { editor.findViewById<EditText>(R.id.et_title) != null }
        editor.findViewById<EditText>(R.id.et_title).setText("周末开荒心得")
        touch(editor.findViewById(R.id.back_button))
        var alert: View? = null
        waitFor { // the daily page's own alert (it was shown on the alert's own fragment manager, which was not attached)
            // Unlike the type-switch alert, this one lives on a child fragment manager of the
            // editor's fragments, so every child manager is searched.
            alert = editor.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CommonAlertDialog>().firstOrNull()?.dialog?.window?.decorView
            alert?.run { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }
            // This alert has no title, only the question and its two buttons.
            alert != null && texts(alert!!) == listOf("是否保留已编辑的内容，下次打开时默认显示？", "不保存", "保存")
        }
        // Touching the message_view button saves the draft, and the editor then finishes.
        touch(alert!!.findViewById(R.id.message_view))
        waitFor { editor.isFinishing }
    }
}
