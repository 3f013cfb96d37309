/*
 * Base for launch handlers: start records a non-user "start" event keyed by
 * containerComponent().U() with appContext().startTime, and reportLaunchEvents writes the
 * start/done pair under sessionId() before telling LaunchedApplets of the launch.
 */
package app.launch.home

import app.applet.runtime.flow.launch.stat.StatReporter
import com.syvonix.lib.applet.g.d.LaunchedApplets
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState

abstract class LaunchHandlerBase(activity: FinAppHomeActivity) : AbsFinAppletState(activity) {

    override fun start() {
        super.start()
        val uuid = containerComponent().U()
        // Subclasses that call super.start() get this record before their own work.
        StatReporter.record(uuid, "start", time = appContext().startTime, userEvent = false)
    }

    /**
     * Both launch records are written back to back; only the start one passes an explicit time,
     * appContext().launchTime.
     */
    fun reportLaunchEvents() {
        StatReporter.record(sessionId(), "launch_applet_start", time = appContext().launchTime)
        StatReporter.record(sessionId(), "launch_applet_done")
        LaunchedApplets.getInstance().onLaunched(homeActivity().appContext)
    }
}
