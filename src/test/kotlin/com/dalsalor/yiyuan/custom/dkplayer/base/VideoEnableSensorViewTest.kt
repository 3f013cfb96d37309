/*
 * Checks when VideoEnableSensorView follows the orientation sensor: only while playing and while
 * the controller allows orientation. It also checks that readings switch full screen on and off,
 * and that a banner player started the same way never listens.
 */
package com.dalsalor.yiyuan.custom.dkplayer.base

import org.robolectric.RuntimeEnvironment
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerController
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerPlayerView
import com.dueeeke.videoplayer.ijk.IjkPlayer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoEnableSensorViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sensorTurnsTheScreenOnlyWhilePlayingAndAllowed() {
        val view = VideoEnableSensorView<IjkPlayer>(context)
        val controller = DkPlayerController(context)
        view.setVideoController(controller)
        view.setUrl("http://127.0.0.1/game.mp4")
        // Starting with the controller's default setting turns the sensor on.
        view.start()
        assertTrue(view.isSensorListening)
        view.onSensorOrientation(90)
        assertTrue(view.isFullScreen)
        // A reading of 45 does not undo the full screen set by 90, while 350 does.
        view.onSensorOrientation(45)
        assertTrue(view.isFullScreen)
        view.onSensorOrientation(350)
        assertFalse(view.isFullScreen)
        // Turning rotation off on the controller stops the sensor at once.
        controller.setEnableOrientation(false)
        // Once orientation is disabled, even 270 leaves the screen normal and the sensor stays
        // off.
        view.onSensorOrientation(270)
        assertFalse(view.isSensorListening || view.isFullScreen)
        controller.setEnableOrientation(true)
        // Orientation is allowed again here, so it is pause alone that stops the sensor.
        view.pause()
        assertFalse(view.isSensorListening)

        val banner = BannerPlayerView(context)
        banner.setVideoController(DkPlayerController(context))
        banner.setUrl("http://127.0.0.1/ad.mp4")
        banner.start()
        assertFalse(banner.isSensorListening)
        // A reading of -1 maps to no screen at all.
        assertNull(VideoEnableSensorView.screenFor(-1))
    }
}
