/*
 * Keeps one app id until a later send call launches it on the top activity and then clears it.
 */
package app.core.module.launch

import android.app.Activity

import tsch.stech.qtech.util.ActivityStack
import app.core.common.util.StringChecks

/**
 * 暂存待启动的 App ID，稍后在栈顶 Activity 上启动。
 */
object PendingAppLauncher {
    /**
     * An empty string means nothing is waiting.
     */
    @JvmField
    var pendingAppId: String = ""

    /**
     * 在栈顶 Activity 上启动暂存的 App ID，然后清空暂存值。
     */
    fun sendPendingAppId() {
        if (StringChecks.isEmpty(pendingAppId)) {
            return
        }
        val top: Activity? = ActivityStack.getTopActivity()
        if (top != null) {
            GameLauncher.getInstance().launchApp(top, pendingAppId)
        }
        // Cleared even when no activity is on top, so the id is dropped rather than kept for a
        // retry.
        pendingAppId = ""
    }

    /**
     * 保存需要稍后启动的 App ID。
     */
    fun setPendingAppId(appId: String) {
        if (StringChecks.isEmpty(appId)) {
            return
        }
        pendingAppId = appId
    }
}
