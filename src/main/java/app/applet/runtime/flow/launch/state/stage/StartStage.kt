package app.applet.runtime.flow.launch.state.stage

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState

/**
 * Common parent of the start stages; each subclass runs start on construction.
 */
abstract class StartStage(activity: FinAppHomeActivity) : AbsFinAppletState(activity)
