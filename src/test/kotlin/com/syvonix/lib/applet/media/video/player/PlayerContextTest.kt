/*
 * Plays a page's video through a PlayerContext whose player lives in PlayerService, bound
 * in-process. VideoPage builds the shown applet screen and opens its index page. It then registers
 * media info for the video URL, binds the service, and waits for the context before attaching the
 * page's player view. Every step that posts work is followed by idle() on the main looper. Tests
 * then drive the video through the play button and handleMessage, and check state numbers, the
 * active player view and the events heard through ServiceEventBridge.
 */
package com.syvonix.lib.applet.media.video.player

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.Surface
import java.io.File
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowMediaScannerConnection
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.main.ServiceEventBridge
import com.syvonix.lib.applet.media.video.PlayerWindowView
import com.syvonix.lib.applet.media.video.server.PlayerService
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A shown applet screen whose first page has video [playerId], its player kept by the in-process player service. */
class VideoPage(appId: String, val playerId: String) {
    val activity = appletScreen("{\"appId\":\"$appId\"}", shown = true)
    val pageCore = activity.finAppletContainer.pageManager.openPage("index").currentPageCore
    val view = pageCore.videoPlayerContainer.getPlayer(playerId)
    /** What the page hears of its video (progress left out). */
    val events = mutableListOf<String>()
    lateinit var ctx: PlayerContext

    init {
        // The URL is only a key for ShadowMediaPlayer: the media info registered under it gives a
        // 5000 ms duration, so nothing is fetched.
        val src = "http://127.0.0.1/$playerId.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), ShadowMediaPlayer.MediaInfo(5000, 0))
        val app = RuntimeEnvironment.getApplication()
        // bindService for PlayerService resolves to the binder of a service set up in this
        // process, so the context's player calls reach a real PlayerService instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            Robolectric.setupService(PlayerService::class.java).onBind(Intent()))
        // Time-update and progress events are dropped, so the lists compared below hold only
        // discrete events, each as the event name, a space and its parameters.
        ServiceEventBridge.of(activity).receiver = { e, p -> if (e != "onVideoTimeUpdate" && e != "onVideoProgress") events += "$e $p" }
        // The context arrives through a callback, and ctx stays unset until the looper is idled,
        // so attachPage must come after idle().
        PlayerServiceManager.createPlayerContext(activity, pageCore.getCurrentViewId(), playerId) { ctx = it }
        idle()
        ctx.attachPage(pageCore, view, PlayerOptions().apply { videoPlayerId = playerId; this.src = src })
        idle()
    }

    /**
     * Runs every task posted to the main looper, which is where the player's callbacks and the
     * page events are delivered.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Defaults to the page's own player view; the fullscreen test passes the window player to
     * press its play button instead.
     */
    fun tapPlay(player: View = view) {
        player.findViewById<View>(R.id.fin_applet_video_play_button).performClick()
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class PlayerContextTest {

    @Test
    fun aTapOnPlayPlaysThePagesVideoAndThePageHearsPlayAndPause() {
        val page = VideoPage("app1", "v1")
        // Without autoplay the video waits prepared under its controls.
        assertEquals(3, page.ctx.getState())
        assertSame(page.view, page.ctx.getVideoPlayer())

        // The first tap moves the state from 3 to 4 and the second from 4 to 5, matching the
        // onVideoPlay and onVideoPause events heard.
        page.tapPlay()
        assertEquals(4, page.ctx.getState())
        // the progress bar runs over the video's length
        assertEquals(5000, page.view.getController().getProgressBar().max)
        page.tapPlay()
        assertEquals(5, page.ctx.getState())
        // Play applies the initial time (0) first; on the shown page the seek ends within a frame of playing.
        assertEquals(listOf("onVideoPlay", "onVideoSeekComplete", "onVideoPause"), page.events.map { it.substringBefore(' ') })
        // The event's parameters are the JSON after the space, and the whole event is the message
        // shown if the check fails.
        assertTrue(page.events[1], JSONObject(page.events[1].substringAfter(' ')).getDouble("position") < 0.1)

        // A seek is told in seconds; the page hears where it ended.
        page.ctx.handleMessage(JSONObject("{\"type\":\"seek\",\"position\":2}"))
        page.idle()
        // The 2 seconds sent in the message become 2000 in getCurrentPosition, which counts
        // milliseconds, while the event reports the position back as 2.
        assertEquals(2000, page.ctx.getCurrentPosition())
        assertEquals("onVideoSeekComplete {\"position\":2,\"videoPlayerId\":\"v1\"}", page.events.last())
    }

    @Test
    fun theTexturesSurfaceReachesTheVideoAndACapturedFrameIsScanned() {
        val page = VideoPage("app3", "v3")
        // doOnSurface's callback is expected to fire once the texture view's listener is told the
        // texture is available, which the assertion below checks.
        val texture = page.view.getSurfaceView()
        var surface: Surface? = null
        page.view.doOnSurface { surface = it }
        // the device brings the texture up under the page's video
        val device = SurfaceTexture(0)
        // The texture is set on the view and then the listener is called by hand with the view's
        // own size, in the order a device would: texture set, then available.
        texture.setSurfaceTexture(device)
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(device, texture.width, texture.height)
        assertNotNull(surface)

        var saved: File? = null
        // captureFrame reports a file and a success flag among its six arguments. Only a
        // successful capture sets saved, so the !! below fails if the capture failed.
        page.ctx.captureFrame { _, file, _, _, _, ok -> if (ok) saved = file }
        // The media scanner shadow records every path handed to it, and exactly the captured file
        // must be there.
        assertEquals(setOf(saved!!.path), ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    fun fullscreenMovesTheVideoToTheWindowPlayerAndBack() {
        val page = VideoPage("app2", "v2")
        // The video is playing before fullscreen, so the later tap on the window player's button
        // pauses it, and state 5 shows that the same video was driven.
        page.tapPlay()
        page.ctx.handleMessage(JSONObject("{\"type\":\"requestFullScreen\"}"))
        page.idle()
        // The window player is found by id in the activity, outside the page's own view tree.
        val window = page.activity.findViewById<PlayerWindowView>(R.id.fin_applet_player_window)
        val fullscreen = window.getWindowPlayer()
        // An unknown video size counts as landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.requestedOrientation)
        assertSame(fullscreen, page.ctx.getVideoPlayer())
        assertEquals(true, page.ctx.isFullscreenMode())
        // The fullscreen controls drive the same video.
        page.tapPlay(fullscreen)
        assertEquals(5, page.ctx.getState())

        page.ctx.handleMessage(JSONObject("{\"type\":\"exitFullScreen\"}"))
        page.idle()
        // After exit, the page's own view is the context's player again, and the window player is
        // hidden with GONE rather than removed.
        assertSame(page.view, page.ctx.getVideoPlayer())
        assertEquals(View.GONE, fullscreen.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.activity.requestedOrientation)
        // An exit requested by message rather than by a user gesture is heard with byUser false.
        assertTrue(page.events.toString(), "onVideoFullScreenChange {\"videoPlayerId\":\"v2\",\"fullScreen\":false,\"byUser\":false}" in page.events)
        // PlayerWindowManager keeps a fullscreen flag of its own, which must also be cleared on
        // exit.
        assertEquals(false, PlayerWindowManager.isInFullscreenMode())
    }
}
