/*
 * Checks MiniGameLaunchActivity without a backend rule. The activity is built straight from an
 * ACTION_VIEW intent, and the test reads what it starts and whether it finishes. A jumpMiniGame
 * link is sent on unchanged, as browsable, with the new-task and clear-task flags, while any other
 * link starts nothing. In both cases the page finishes.
 */
package com.dalsalor.yiyuan.main.splash

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mini-game desktop shortcut: with no main page open it re-sends its link in a new task, then closes. */
@RunWith(RobolectricTestRunner::class)
class MiniGameLaunchActivityTest {

    @Test
    fun theShortcutLinkIsSentOnInANewTaskAndThePageCloses() {
        // The query stays percent-encoded, and the assertion below compares the whole Uri, so any
        // re-encoding by the activity would fail it.
        val link = Uri.parse("yiyuan://norteria/jumpMiniGame?jsonParams=%7B%22gameId%22%3A7%7D")
        val activity = Robolectric.buildActivity(MiniGameLaunchActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(link, sent.data)
        assertTrue(sent.hasCategory(Intent.CATEGORY_BROWSABLE))
        // Masking the flags with the two bits checks that both are set while ignoring any other
        // flags the activity adds.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, sent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anyOtherLinkOnlyClosesThePage() {
        val activity = Robolectric.buildActivity(MiniGameLaunchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("yiyuan://norteria/web?path=x"))).setup().get()
        // A null here means the activity started nothing at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
