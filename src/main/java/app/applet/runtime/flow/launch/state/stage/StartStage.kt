package app.applet.runtime.flow.launch.state.stage

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

/**
 * Common parent of the start stages; each subclass runs try__3 on construction.
 */
abstract class StartStage(activity: FinAppHomeActivity) : a(activity)
