package com.dalsalor.yiyuan.custom.dkplayer.base

import android.content.Context
import android.util.AttributeSet
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.controller.IControlComponent

/**
 * Controller for a VideoEnableSensorView: setEnableOrientation decides whether the player's
 * orientation sensor may turn the screen, and the player is told at once.
 */
abstract class BaseEnableSensorController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr), EnableSensorController {

    private var sensorView: VideoEnableSensorView<*>? = null

    override val isSensorOrientationEnabled: Boolean
        get() = mEnableOrientation

    override fun setEnableOrientation(enableOrientation: Boolean) {
        super.setEnableOrientation(enableOrientation)
        sensorView?.updateSensor()
    }

    override fun setMediaPlayer(player: VideoView<*>) {
        super.setMediaPlayer(player)
        sensorView = player as? VideoEnableSensorView<*>
    }

    /** Adds a component; isDissociate keeps its view where it already stands (out of this controller). */
    fun addControlView(component: IControlComponent, isDissociate: Boolean) {
        addControlComponent(component, isDissociate)
    }
}
