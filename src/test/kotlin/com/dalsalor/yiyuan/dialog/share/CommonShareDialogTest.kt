package com.dalsalor.yiyuan.dialog.share

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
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

/** A post's share button opens the share sheet; on the reader's own post (its author is the signed-in user) its manage row offers delete, to a forum manager it offers the manager's actions. */
@RunWith(RobolectricTestRunner::class)
class CommonShareDialogTest {

    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    private lateinit var detail: CommunityDetailActivity

    /** The share sheet of the post's detail page, laid out. */
    private fun shareSheetOf(articleId: String): View {
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, articleId)
        detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val before = ShadowDialog.getLatestDialog()
        waitFor { detail.findViewById<View>(R.id.btn_share).performClick(); ShadowDialog.getLatestDialog()?.takeIf { it !== before }?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        root.measure(1080 or 0x40000000, 2400 or 0x40000000)
        root.layout(0, 0, 1080, 2400)
        return root
    }

    private fun tap(v: View, text: String): Boolean = if (v.hasOnClickListeners() && texts(v) == listOf(text)) v.performClick()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { tap(g.getChildAt(it), text) } } == true

    @Test
    fun theAuthorsOwnPostOffersDelete() {
        signIn() // user 20001, the author of post 3002, with the user data the sheet reads
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val own = texts(shareSheetOf("3002"))
        assertTrue(own.toString(), own.contains("删除"))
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
}
