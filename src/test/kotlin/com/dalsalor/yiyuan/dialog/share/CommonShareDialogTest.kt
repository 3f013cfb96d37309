package com.dalsalor.yiyuan.dialog.share

import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A post's share button opens the share sheet; on the reader's own post (its author is the signed-in user) its manage row offers delete. */
@RunWith(RobolectricTestRunner::class)
class CommonShareDialogTest {

    @get:Rule val backend = BackendRule()

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    private fun shareSheetOf(articleId: String): List<String> {
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, articleId)
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val before = ShadowDialog.getLatestDialog()
        waitFor { detail.findViewById<View>(R.id.btn_share).performClick(); ShadowDialog.getLatestDialog()?.takeIf { it !== before }?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        root.measure(1080 or 0x40000000, 2400 or 0x40000000)
        root.layout(0, 0, 1080, 2400)
        return texts(root)
    }

    @Test
    fun theAuthorsOwnPostOffersDelete() {
        signIn() // user 20001, the author of post 3002, with the user data the sheet reads
        LoginHelper.onLoginSuccess(BTApp.getContext(), runBlocking { UserManager.getInstance().getUserDataSync() }!!)
        val own = shareSheetOf("3002")
        assertTrue(own.toString(), own.contains("删除"))
    }
}
