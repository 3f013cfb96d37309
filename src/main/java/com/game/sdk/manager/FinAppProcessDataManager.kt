package com.game.sdk.manager

import com.game.sdk.bean.MiniGameInfo

/**
 * What the applet process knows of the mini game it runs; set when the game opens.
 */
object FinAppProcessDataManager {

    @JvmStatic
    var miniGameInfo: MiniGameInfo? = null
}
