/*
 * Checks the video APIs, called with JSON strings through an initialized ApisManager over a
 * VideoPage fixture. exitPictureInPicture fails while there is no picture-in-picture, and
 * startPipMode does nothing until the page allows it. Once allowed, the page's player view moves
 * into the player window, the state is 4 and an enter event is sent. Exiting moves the view back
 * to the page's container and sets state 5. compressVideo accepts only finfile sources and rejects
 * a zero parameter. With no parameters it answers with the source and its size in KB.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.media.video.PlayerWindowView
import com.syvonix.lib.applet.media.video.player.VideoPage
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoApiTest {

    private val answers = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { answers += "ok ${result?.optString("errMsg")}" }
        override fun onFail(result: JSONObject?) { answers += "fail ${result?.optString("errMsg")}" }
    }

    @Test
    fun theServiceClosesTheVideosPictureInPictureWindow() {
        val page = VideoPage("app3", "v3")
        val apis = ApisManager(page.activity, ActivityApiListener(page.activity), AppConfig("app3")).apply { initialize() }
        // Called before any picture-in-picture, so this call is answered with the failure.
        apis.invoke("exitPictureInPicture", "{}", callback)
        // The player window lies over the screen, with no video in it yet.
        assertNotNull(page.activity.findViewById<PlayerWindowView>(R.id.fin_applet_player_window))

        // Playing first gives picture-in-picture a player to move.
        page.tapPlay()
        // Picture-in-picture only where the page allows it.
        page.ctx.startPipMode()
        // Not yet allowed, so the start request is ignored.
        assertFalse(page.ctx.hasPipPlayer())
        page.ctx.setPipAllowed(true)
        page.ctx.startPipMode()
        // The move into the window is posted, so it is checked only after idling.
        page.idle()
        assertTrue(page.ctx.hasPipPlayer())
        // The page's own player view plays on in the window.
        assertSame(page.activity.findViewById(R.id.fin_applet_player_window), page.view.parent)
        assertEquals(4, page.ctx.getState())
        assertTrue(page.events.toString(), "pictureInPictureStatus_v3_enter {\"type\":\"enter\"}" in page.events)

        apis.invoke("exitPictureInPicture", "{}", callback)
        // The failure from the first call comes first, then the successful exit.
        assertEquals(listOf("fail exitPictureInPicture:fail:not in picture in picture mode now", "ok exitPictureInPicture:ok"), answers)
        page.idle()
        assertFalse(page.ctx.hasPipPlayer())
        // After the exit the same view is back in the page's player container.
        assertSame(page.pageCore.videoPlayerContainer, page.view.parent)
        assertEquals(5, page.ctx.getState())
    }

    @Test
    fun compressVideoTakesOnlyApplFilesAndAtLeastOnePositiveParameter() {
        val page = VideoPage("app4", "v4")
        val listener = ActivityApiListener(page.activity)
        val apis = ApisManager(page.activity, listener, AppConfig("app4")).apply { initialize() }
        File(listener.appConfig.getFinFileAbsolutePath(page.activity, "finfile://a.mp4")).apply { parentFile!!.mkdirs() }
            .writeBytes(ByteArray(3000))

        // A plain file path is outside the applet's files and fails before any other check.
        apis.invoke("compressVideo", "{\"src\":\"/sdcard/a.mp4\"}", callback)
        // fps 0 is not a positive parameter, so the call fails as invalid data.
        apis.invoke("compressVideo", "{\"src\":\"finfile://a.mp4\",\"fps\":0}", callback)
        // No quality and no parameter: the source is the answer, its size in KB.
        var plain: JSONObject? = null
        apis.invoke("compressVideo", "{\"src\":\"finfile://a.mp4\"}", object : ICallback {
            override fun onSuccess(result: JSONObject?) { plain = result }
            override fun onFail(result: JSONObject?) {}
        })
        assertEquals(listOf("fail compressVideo:fail src path not be supported", "fail compressVideo:fail Invalid data"), answers)
        // 3000 bytes / 1024 = 2.93, reported as 2, so the size is cut down to a whole KB.
        assertEquals("finfile://a.mp4 2", "${plain?.getString("tempFilePath")} ${plain?.getInt("size")}")
    }
}
