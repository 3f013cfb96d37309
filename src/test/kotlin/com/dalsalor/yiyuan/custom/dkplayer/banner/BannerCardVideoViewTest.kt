/*
 * Checks BannerCardVideoView's splash ad flow: play adds a muted BannerPlayerView, the cover hides
 * while an ad is under way, and release removes the player and shows the cover again.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerCardVideoViewTest {
    @Test
    fun splashAdPlaysMutedOverItsCoverAndReleases() {
        val view = BannerCardVideoView(RuntimeEnvironment.getApplication())
        view.play("http://127.0.0.1/ad.mp4")
        // play puts the player as the container's first child; the cast relies on that position.
        val player = view.binding.videoContainer.getChildAt(0) as BannerPlayerView
        assertTrue(view.isPlaying() && player.isMute)
        // The cover hides once the ad is under way (paused here) and comes back over an idle player.
        view.pause()
        assertFalse(view.isPlaying())
        assertEquals(View.GONE, view.binding.coverView.visibility)
        // release removes the player, leaving the container empty, and puts the cover back over
        // it.
        view.release()
        assertEquals(View.VISIBLE, view.binding.coverView.visibility)
        assertEquals(0, view.binding.videoContainer.childCount)
    }
}
