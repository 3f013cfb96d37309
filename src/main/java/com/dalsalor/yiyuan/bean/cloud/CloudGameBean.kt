package com.dalsalor.yiyuan.bean.cloud

import core.common.app.callback.CloudScreenShotListener

/**
 * What starts one cloud game on a device: the game, its icon, the device, whether the free trial is
 * used (1) or not (0), the play type (1 play, 2 hook), the device names shown, and who is told of the
 * device's screenshots.
 */
data class CloudGameBean(
    var gameId: Int = 0,
    var gameIcon: String? = null,
    var deviceId: String = "",
    var haveFree: Int = 0,
    var playType: Int = 0,
    var deviceNames: ArrayList<String> = arrayListOf(),
    var screenShotListener: CloudScreenShotListener? = null
)
