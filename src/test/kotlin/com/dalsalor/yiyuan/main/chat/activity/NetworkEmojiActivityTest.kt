package com.dalsalor.yiyuan.main.chat.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.norteria.yiyuan.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The emoji-pack store from the chat emoji panel: the stand-in's packs become tabs, the first pack's emojis fill its page. */
@RunWith(RobolectricTestRunner::class)
class NetworkEmojiActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun thePacksShowAsTabsWithTheirEmojis() {
        val activity = Robolectric.buildActivity(NetworkEmojiActivity::class.java).setup().get()
        waitFor { texts(activity.window.decorView).containsAll(listOf("热门", "萌宠")) }
        waitFor { activity.findViewById<RecyclerView>(R.id.emoji_recycler_view)?.adapter?.itemCount == 2 }
        // the close button beside the tabs has a size, and a tap closes the store
        val close = activity.findViewById<View>(R.id.iv_close_network_emoji)
        assertTrue(close.width > 0 && close.height > 0)
        close.performClick()
        assertTrue(activity.isFinishing)
    }
}
