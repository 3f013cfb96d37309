/*
 * A video page's embedded-widget manager hands out a player client and a controls client, both
 * matched to the page by the video-player-id param, and both drive the page's video view. The
 * player client's surface is stored on the view and cleared again when the surface is destroyed.
 * The controls client renders the controller and forwards touch events to it, so a tap on the play
 * button changes the page context's state. The page is idled first so its views sit in a container
 * and their click handlers run.
 */
package com.syvonix.lib.applet.page.embedded

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.webkit.ValueCallback
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.VideoPlayer
import com.syvonix.lib.applet.media.video.player.VideoPage
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoEmbeddedClientTest {

    /**
     * A fixed widget with id 1 whose other calls do nothing; both clients are built against this
     * one widget.
     */
    private val widget = object : IEmbeddedWidget {
        override fun getWidgetId() = 1L
        override fun setEventResponseType(type: IEmbeddedWidget.EventResponseType?) {}
        override fun evaluateJavascript(js: String?, callback: ValueCallback<String>?) {}
        override fun onClientError(client: IEmbeddedWidgetClient?) {}
    }

    @Test
    fun sameLayerVideoGetsItsSurfaceAndItsControlsPlayAndPause() {
        val page = VideoPage("vemb1", "v1")
        // The page lies in the screen's container, so its views' clicks run.
        page.idle()
        val manager = page.pageCore.embeddedManager
        val params = mapOf("video-player-id" to "v1")
        // An empty video-player-id yields no client, so the id must be non-empty to match the
        // page's player.
        assertNull(manager.createWidgetClient("video", mapOf("video-player-id" to ""), widget))

        val player = manager.createWidgetClient("video", params, widget)!!
        assertTrue(page.view.isSameLayer())
        val surface = Surface(SurfaceTexture(0))
        player.onSurfaceCreated(surface)
        // Once the player's surface exists, the view holds that same Surface object and has no
        // surface callback left waiting.
        assertSame(surface, VideoPlayer.getSurface(page.view))
        assertNull(VideoPlayer.getSurfaceCallback(page.view))

        val controls = manager.createWidgetClient("video-controller", params, widget)!!
        controls.onSurfaceCreated(Surface(SurfaceTexture(1)))
        // A 400 by 300 rect lays the controller out, so the play button has real bounds for the
        // taps to hit.
        controls.onRectChanged(Rect(0, 0, 400, 300))
        val button = page.view.getController().findViewById<View>(R.id.fin_applet_video_play_button)
        // Sends a down and then an up at the button's centre through the controls client, 10 ms
        // apart, then idles the page so the resulting click runs.
        fun tap() {
            val x = (button.left + button.right) / 2f
            val y = (button.top + button.bottom) / 2f
            val t = SystemClock.uptimeMillis()
            controls.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            controls.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
            page.idle()
        }
        // The first tap moves the state to 4 and the second to 5, so the same button acts
        // differently on each press.
        tap()
        assertEquals(4, page.ctx.getState())
        tap()
        assertEquals(5, page.ctx.getState())

        player.onSurfaceDestroyed(surface)
        assertNull(VideoPlayer.getSurface(page.view))
    }
}
