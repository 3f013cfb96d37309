package com.game.sdk.utils

import com.syvonix.lib.applet.main.FinAppHomeActivity
import tsch.stech.qtech.util.ActivityStack

/**
 * Mini games opened from the app: finishing one closes its applet screens.
 */
class OpenMiniGameUtils private constructor() {

    /** Finishes every applet screen running the mini game with this app id. */
    fun finishMiniGame(miniGameAppId: String) {
        ActivityStack.getActivityList()
            .filter { it is FinAppHomeActivity && it.getAppId() == miniGameAppId }
            .forEach { if (!it.isFinishing) it.finish() }
    }

    companion object {
        @JvmField
        val INSTANCE = OpenMiniGameUtils()
    }
}
