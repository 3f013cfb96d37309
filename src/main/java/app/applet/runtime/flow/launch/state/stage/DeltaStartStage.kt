package app.applet.runtime.flow.launch.state.stage

import com.syvonix.lib.applet.main.FinAppHomeActivity

class DeltaStartStage(activity: FinAppHomeActivity) : StartStage(activity) {
    /**
     * Constructing this stage runs start immediately; no separate call.
     */
    init {
        start()
    }
}
