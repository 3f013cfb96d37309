/*
 * Implements the cloud UI's lifecycle callback. onResume forwards to the CloudResumeNotifier
 * singleton's notifyResume and writes no log, while the other three callbacks only write a debug
 * log under one tag.
 */
package tsch.stech.qtech.case_.cloud

import app.cloud.game.config.ui.StateHandler as LifecycleCallback
import tsch.stech.qtech.util.AppLogUtil

class CloudLifecycleListener : LifecycleCallback {
    private val tag = "---CloudLifecycleListener---"

    override fun onCreate() {
        AppLogUtil.logDebug(tag, "onCreate")
    }

    override fun onResume() {
        CloudResumeNotifier.getInstance().notifyResume()
    }

    override fun onPause() {
        AppLogUtil.logDebug(tag, "onPause")
    }

    override fun onDestroy() {
        AppLogUtil.logDebug(tag, "onDestroy")
    }
}
