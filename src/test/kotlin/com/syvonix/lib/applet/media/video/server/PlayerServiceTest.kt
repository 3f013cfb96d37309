/*
 * Talks to PlayerService through the same AIDL interface a client would get from its binder,
 * without a real bind. Players are asked for by app id, a number and a player id. A callback
 * records each state change while one player is walked from an empty start through source,
 * prepare, play, pause, resume and release.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.Intent
import android.os.Looper
import app.media.video.if_.IPlayerService
import app.media.video.if_.OnPrepared
import app.media.video.if_.OnStateChangeCallback
import app.media.video.if_.VideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {

    @Test
    fun aPagePlayerIsKeptByTheServiceAndFollowsThePlayerStates() {
        val source = "http://127.0.0.1/video.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(5000, 0))
        val service = Robolectric.setupService(PlayerService::class.java)
        // asInterface on the service's own binder returns the local object, so calls run
        // synchronously on this thread.
        val manager = IPlayerService.Stub.asInterface(service.onBind(Intent()))
        val player = manager.getPlayer("app1", 2, "v1")
        // The same three keys give back the same player, while changing only the number gives a
        // different one.
        assertSame(player, manager.getPlayer("app1", 2, "v1"))
        assertNotSame(player, manager.getPlayer("app1", 3, "v1"))

        val states = mutableListOf<Int>()
        player.setOnStateChangeCallback(object : OnStateChangeCallback.Stub() {
            override fun onStateChanged(videoPlayer: VideoPlayer?, state: Int) {
                states.add(state)
            }
        })
        // nothing to play yet
        player.start()
        // start() with no data source leaves the state at 0 and fires no callback, since the
        // recorded states begin at 1.
        assertEquals(0, player.state)

        player.setDataSource(source)
        var prepared = false
        player.prepareAsyncWithCallback(object : OnPrepared.Stub() {
            override fun onPrepared() {
                prepared = true
            }
        })
        // Preparing is asynchronous: the prepared callback and the 5000 duration registered for
        // the URL arrive only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prepared)
        assertEquals(5000, player.duration)

        player.start()
        assertTrue(player.isPlaying)
        // the page goes away and comes back: the video pauses and plays on
        player.onVideoViewPause()
        assertTrue(player.isPaused)
        player.onVideoViewResume()
        assertTrue(player.isPlaying)

        player.release()
        // After release the service no longer returns that player, so the same keys produce a new
        // one.
        assertNotSame(player, manager.getPlayer("app1", 2, "v1"))
        // There are seven changes for the seven steps after the callback was set. The 4 seen after
        // the first start appears again after onVideoViewResume, and the 8 follows release.
        assertEquals(listOf(1, 2, 3, 4, 5, 4, 8), states)
    }
}
