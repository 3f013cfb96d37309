/*
 * Checks how a ShareBean reaches the clipboard and the share dialog. Each case builds a bean whose
 * clickType picks the action and passes it, with a context, to the lazily created ShareUtil
 * instance. The test then reads the system clipboard. In the app-share case it also waits for the
 * dialog and searches the dialog's text. The backend rule is active for every case, and the
 * expected share text is built from its base url and the post id.
 */
package com.dalsalor.yiyuan.utils

import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.BackendStandIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.share.ShareBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment

/** "Copy link" in a post's share sheet puts the post's link on the clipboard; sharing it to an app shows and copies its share text. */
@RunWith(RobolectricTestRunner::class)
class ShareUtilTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun copyLinkPutsThePostLinkOnTheClipboard() {
        // The application context is enough here because copying a link opens no dialog.
        val context = RuntimeEnvironment.getApplication()
        val link = "http://127.0.0.1/game/community/post/detail/3001"
        // clickType 2 selects copying, and the url given to setUrl is what must land on the
        // clipboard unchanged.
        ShareUtil.getLazyInstance().share(context, ShareBean.Builder().setId("3001").setFromType(2).setUrl(link).build().apply { clickType = 2 })
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun sharingAPostToWeChatShowsAndCopiesItsTitleAndLink() {
        // A set-up activity is used because this path shows a dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShareUtil.getLazyInstance().share(activity, ShareBean.Builder().setId("3001").setFromType(2).build().apply { clickType = 1 })
        // The dialog appears asynchronously, so waitFor polls until it is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals("星海远征新手攻略 " + BackendStandIn.baseUrl() + "game/community/post/detail/3001", text)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(text))
    }

    @Test
    fun theReportedShareTypeFollowsWhereTheShareStarted() {
        // 1 a game, 3 a topic, 2 a post, 4 an H5 page; anything else is reported as 2.
        assertEquals(listOf(0, 1, 3, 4, 2, 2), listOf(1, 3, 2, 4, 0, -1).map { ShareUtil.mapFromType(it) })
    }
}
