package com.dalsalor.yiyuan.dialog.share

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.openCircle
import backend.signIn
import backend.signInWithUserData
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.coroutines.runBlocking
import tsch.stech.qtech.util.LoginHelper
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A post's share button opens the share sheet (微信群 copies the share text and opens WeChat from its dialog); on the reader's own post (its author is the signed-in user) its manage row deletes it, a circle the reader entered takes the post's link, to a forum manager it offers the manager's actions, which the post's next opening shows. */
@RunWith(RobolectricTestRunner::class)
class CommonShareDialogTest {

    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    private lateinit var detail: CommunityDetailActivity

    /** The share sheet of the post's detail page (opened anew, or the one open when [reopen] is false), laid out. */
    private fun shareSheetOf(articleId: String, reopen: Boolean = true): View {
        if (reopen) {
            val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            CommunityDetailActivity.launch(feed, articleId)
            detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        }
        val page = detail.supportFragmentManager.fragments.first()
        waitFor { ViewModelProvider(page)[CommunityDetailViewModel::class.java].getCommunityDetailData().value != null }
        val before = ShadowDialog.getLatestDialog()
        detail.findViewById<View>(R.id.btn_share).performClick() // once: each tap opens a sheet
        return nextDialog(before)
    }

    /** The dialog shown after [before], laid out. */
    private fun nextDialog(before: Dialog?): View {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== before }?.isShowing == true }
        return layOut(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** Lays [root] out wide enough that every row of the sheet's horizontal menus shows. */
    private fun layOut(root: View) = root.apply { measure(4320 or 0x40000000, 2400 or 0x40000000); layout(0, 0, 4320, 2400) }

    /** Taps [texts] in turn in the dialog that follows the latest one, waiting for it. */
    private fun inNextDialog(vararg texts: String): View {
        val root = nextDialog(ShadowDialog.getLatestDialog().takeIf { !it.isShowing })
        texts.forEach { assertTrue("$it in ${texts(root)}", tap(root, it)) }
        return root
    }

    private fun toasted(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun tap(v: View, text: String): Boolean = if (v.hasOnClickListeners() && texts(v) == listOf(text)) v.performClick()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { tap(g.getChildAt(it), text) } } == true

    @Test
    fun aWeChatShareOpensWeChatFromItsDialog() {
        val wx = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(BTApp.getContext().packageManager).apply { addActivityIfNotPresent(wx); addIntentFilterForActivity(wx, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }) }
        val sheet = shareSheetOf("3001")
        val before = ShadowDialog.getLatestDialog()
        assertTrue(tap(sheet, "微信群"))
        val dialog = nextDialog(before)
        assertTrue(texts(dialog).contains("分享到微信") && dialog.findViewById<View>(R.id.iv_close).width > 0)
        touch(dialog.findViewById(R.id.cl_click))
        assertEquals("com.tencent.mm", shadowOf(detail).nextStartedActivity?.`package`)
    }

    @Test
    fun theAuthorsOwnPostOffersDelete() {
        signIn() // user 20001, the author of post 3002, with the user data the sheet reads
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val own = shareSheetOf("3002")
        assertTrue(tap(own, "删除"))
        inNextDialog("确定")
        toasted("删除成功")
        val after = runBlocking { BTApp.getInstances().httpServerKt.getCommunityDetail(mapOf("articleId" to "3002")) }
        assertEquals("帖子不存在", after.message)
    }

    @Test
    fun aForumManagerHidesAnotherUsersPost() {
        signIn() // user 20001, by the stand-in's data a manager of post 3003's forum (hide, rank, lock), not its author
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val sheet = shareSheetOf("3003")
        val rows = texts(sheet)
        assertTrue(rows.toString(), rows.containsAll(listOf("隐藏", "锁定回复", "排序提升")) && "删除" !in rows)
        assertTrue(tap(sheet, "隐藏"))
        waitFor { detail.isFinishing }
        assertEquals("已隐藏", ShadowToast.getTextOfLatestToast())
        val after = runBlocking { BTApp.getInstances().httpServerKt.getCommunityDetail(mapOf("articleId" to "3003")) }
        assertEquals("帖子已被隐藏", after.message)
    }

    @Test
    fun aForumManagerLocksMutesAndMovesAPost() {
        signIn()
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val sheet = shareSheetOf("3003")
        waitForFrames { texts(layOut(sheet)).containsAll(listOf("禁言", "同圈移动", "跨圈移动", "锁定回复")) }
        tap(sheet, "锁定回复")
        inNextDialog("内容违规", "确认锁定") // a reason from the stand-in's list
        toasted("已锁定回复")

        tap(shareSheetOf("3003", reopen = false), "禁言")
        touch(inNextDialog("1小时").findViewById(R.id.ok))
        toasted("设置成功")

        tap(shareSheetOf("3003", reopen = false), "同圈移动")
        inNextDialog("攻略", "确定") // the circle's sections but 全部 and 精华
        toasted("移动成功")

        val again = shareSheetOf("3003")
        waitForFrames { texts(layOut(again)).containsAll(listOf("解除禁言", "开启回复", "跨圈移动")) } // once the mute and lock checks answer
        val moved = runBlocking { BTApp.getInstances().httpServerKt.getCommunityDetail(mapOf("articleId" to "3003")) }
        assertEquals(101L, moved.data.moduleId)

        tap(again, "跨圈移动") // to a circle found by name, into one of its sections
        val other = inNextDialog()
        other.findViewById<EditText>(R.id.et_circle_name).setText("龙骑")
        waitForFrames { tap(layOut(other), "龙骑战歌圈") }
        waitForFrames { tap(layOut(other), "攻略") }
        assertTrue(tap(other, "确定"))
        waitFor { runBlocking { BTApp.getInstances().httpServerKt.getCommunityDetail(mapOf("articleId" to "3003")) }.data?.communityId == 1002L }
    }

    @Test
    fun aPostIsSharedIntoACircleTheReaderEntered() {
        signInWithUserData()
        val room = openCircle() // t1001: the circles entered are the groups the sheet offers
        assertTrue(tap(shareSheetOf("3001"), "星海远征圈"))
        val confirm = inNextDialog()
        val link = "https://share.example/game/community/post/detail/3001"
        assertEquals(listOf("分享到群聊", "星海远征圈", link, "取消", "发送"), texts(confirm))
        touch(confirm.findViewById(R.id.ok))
        assertEquals(listOf("分享成功", "返回", "前往圈子"), texts(nextDialog(ShadowDialog.getLatestDialog().takeIf { !it.isShowing }))) // the result card
        assertEquals(link, room.getChartReceiverModelOrNull()!!.getMessageItemsFor().last().content)
    }

    @After
    fun resetMuteTimes() {
        NimConfigManager.instance.muteTimeList = ArrayList() // the mute times the first mute loaded
    }
}
