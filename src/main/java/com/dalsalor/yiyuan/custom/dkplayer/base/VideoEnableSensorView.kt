package com.dalsalor.yiyuan.custom.dkplayer.base

import android.content.Context
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.widget.FrameLayout
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.player.VideoView

/**
 * Player view whose orientation sensor turns the screen: while playing, holding the phone sideways
 * enters full screen and holding it upright leaves it. The sensor listens only while the view
 * allows it (isSensorEnabled), its controller allows rotation following and a video is playing.
 */
open class VideoEnableSensorView<P : AbstractPlayer> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView<P>(context, attrs, defStyleAttr) {

    interface StateChangeListener {
        fun onPlayerStateChanged(playerState: Int)
        fun onPlayStateChanged(playState: Int)
    }

    private var stateChangeListener: StateChangeListener? = null

    private val orientationListener = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            onSensorOrientation(orientation)
        }
    }

    /** Whether the sensor listener is registered now. */
    var isSensorListening = false
        private set

    /** Subclasses turn the sensor off for good by returning false. */
    open val isSensorEnabled: Boolean
        get() = true

    /** The frame that holds the video surface and the controller. */
    val playerContainer: FrameLayout
        get() = mPlayerContainer

    fun setOnStateChangeListener(listener: StateChangeListener?) {
        stateChangeListener = listener
    }

    override fun setVideoController(controller: BaseVideoController?) {
        super.setVideoController(controller)
        updateSensor()
    }

    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        updateSensor()
        stateChangeListener?.onPlayStateChanged(playState)
    }

    override fun startFullScreen() {
        val changed = !mIsFullScreen
        super.startFullScreen()
        if (changed) stateChangeListener?.onPlayerStateChanged(PLAYER_FULL_SCREEN)
    }

    override fun stopFullScreen() {
        val changed = mIsFullScreen
        super.stopFullScreen()
        if (changed) stateChangeListener?.onPlayerStateChanged(PLAYER_NORMAL)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setSensorListening(false)
    }

    /** Registers or drops the sensor listener after a state or controller change. */
    fun updateSensor() {
        val controller = mVideoController as? EnableSensorController
        val orientationEnabled = controller?.isSensorOrientationEnabled ?: false
        setSensorListening(shouldListen(isSensorEnabled, orientationEnabled, mCurrentPlayState))
    }

    private fun setSensorListening(listen: Boolean) {
        if (listen == isSensorListening) return
        isSensorListening = listen
        if (listen) orientationListener.enable() else orientationListener.disable()
    }

    /** Turns the screen for a sensor reading, only while the sensor is listening. */
    fun onSensorOrientation(orientation: Int) {
        if (!isSensorListening) return
        when (screenFor(orientation)) {
            PLAYER_FULL_SCREEN -> startFullScreen()
            PLAYER_NORMAL -> stopFullScreen()
        }
    }

    companion object {
        /** The sensor listens only while playing, and only when both view and controller allow it. */
        @JvmStatic
        fun shouldListen(sensorEnabled: Boolean, orientationEnabled: Boolean, playState: Int): Boolean =
            sensorEnabled && orientationEnabled && playState == STATE_PLAYING

        /**
         * Full screen for a sideways phone (60..120 or 240..300 degrees), normal for an upright one
         * (within 30 degrees of 0), null for the angles in between and for an unknown reading.
         */
        @JvmStatic
        fun screenFor(orientation: Int): Int? = when {
            orientation == OrientationEventListener.ORIENTATION_UNKNOWN -> null
            orientation <= 30 || orientation >= 330 -> PLAYER_NORMAL
            orientation in 60..120 || orientation in 240..300 -> PLAYER_FULL_SCREEN
            else -> null
        }
    }
}
