package com.dalsalor.yiyuan.utils

import android.content.ClipboardManager
import android.content.Context
import backend.BackendRule
import com.dalsalor.yiyuan.bean.share.ShareBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "Copy link" in a post's share sheet puts the post's link on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ShareUtilTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun copyLinkPutsThePostLinkOnTheClipboard() {
        val context = RuntimeEnvironment.getApplication()
        val link = "http://127.0.0.1/game/community/post/detail/3001"
        ShareUtil.getLazyInstance().share(context, ShareBean.Builder().setId("3001").setFromType(2).setUrl(link).build().apply { clickType = 2 })
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun theReportedShareTypeFollowsWhereTheShareStarted() {
        // 1 a game, 3 a topic, 2 a post, 4 an H5 page; anything else is reported as 2.
        assertEquals(listOf(0, 1, 3, 4, 2, 2), listOf(1, 3, 2, 4, 0, -1).map { ShareUtil.mapFromType(it) })
    }
}
