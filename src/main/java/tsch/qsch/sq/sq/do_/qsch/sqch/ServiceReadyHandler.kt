/*
 * Handles service readiness: start records a non-user "on_service_ready" event, reads the app
 * config from launchParams if no earlier step did, notifies the listener and makes the service web
 * view background transparent.
 */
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
    override fun start() {
        super.start()
        readyService()
    }

    fun readyService() {
        StatReporter.record(sessionId(), "on_service_ready", userEvent = false)
        // initConfig runs again only when the app config has not been read yet.
        if (!appConfig().configInitialized) {
            appConfig().initConfig(homeActivity(), launchParams)
        }
        // Called after the config check, so the config is initialized by the time the listener
        // runs.
        eventListener.onServiceReady()
        serviceView().setWebViewBackgroundColor(ContextCompat.getColor(homeActivity(), android.R.color.transparent))
    }
}
