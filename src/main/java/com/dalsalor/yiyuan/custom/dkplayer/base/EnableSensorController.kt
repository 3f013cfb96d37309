package com.dalsalor.yiyuan.custom.dkplayer.base

/** A controller that tells its VideoEnableSensorView whether the sensor may turn the screen. */
interface EnableSensorController {
    val isSensorOrientationEnabled: Boolean
}
