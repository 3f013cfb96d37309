package sdk.applet.core.main.launch.report

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.MainThreadHelper
import sdk.engine.core.app.main.component.ContainerComponent

/**
 * Records how an applet's launch ended ("success" or "failure") on its container; with [sync]
 * false the record is posted to the main thread.
 */
object LaunchStatusReporter {

    fun report(component: ContainerComponent, status: String, sync: Boolean) {
        FLog.d("LaunchStatusReporter", "launch $status")
        if (sync) {
            component.launchStatus = status
        } else {
            MainThreadHelper.getHandler().post { component.launchStatus = status }
        }
    }
}
