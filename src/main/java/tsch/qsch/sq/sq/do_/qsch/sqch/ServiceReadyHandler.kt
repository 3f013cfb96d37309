package tsch.qsch.sq.sq.do_.qsch.sqch

import androidx.core.content.ContextCompat
import app.applet.runtime.flow.launch.stat.StatReporter
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity

class ServiceReadyHandler(
    activity: FinAppHomeActivity,
    @JvmField val eventListener: OnEventListener,
    @JvmField val launchParams: String?
) : ServiceBase(activity) {
    override fun try__3() {
        super.try__3()
        readyService()
    }

    fun readyService() {
        StatReporter.record(tch(), "on_service_ready", userEvent = false)
        // initConfig runs again only when the app config has not been read yet.
        if (!stech().configInitialized) {
            stech().initConfig(qtech(), launchParams)
        }
        eventListener.onServiceReady()
        // The transparent background is set only after onServiceReady is delivered.
        sqch().setWebViewBackgroundColor(ContextCompat.getColor(qtech(), android.R.color.transparent))
    }
}
