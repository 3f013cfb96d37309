/*
 * The same game page as WebGameActivity, held in sensor-driven landscape.
 */
package com.norteria.webgame

import android.content.pm.ActivityInfo

/**
 * 横屏 H5 游戏页
 */
open class LandWebGameActivity : WebGameActivity() {
    override val screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}
