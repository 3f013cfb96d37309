package app.launch.home

import app.applet.runtime.flow.launch.stat.StatReporter
import com.syvonix.lib.applet.g.d.LaunchedApplets
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

abstract class LaunchHandlerBase(activity: FinAppHomeActivity) : a(activity) {

    override fun try__3() {
        super.try__3()
        val uuid = sydator().U()
        StatReporter.record(uuid, "start", time = qsch().startTime, userEvent = false)
    }

    /**
     * Both launch records are written back to back; only the start one passes an explicit time,
     * qsch().launchTime.
     */
    fun reportLaunchEvents() {
        StatReporter.record(tch(), "launch_applet_start", time = qsch().launchTime)
        StatReporter.record(tch(), "launch_applet_done")
        LaunchedApplets.getInstance().onLaunched(qtech().appContext)
    }
}
