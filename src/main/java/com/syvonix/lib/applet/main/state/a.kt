package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog

/**
 * Base of the launch states and handlers that run on the applet screen. try__3 is the state's
 * start step: subclasses call it from their init block and call super first.
 */
abstract class a(private val activity: FinAppHomeActivity) {

    open fun try__3() {
        FLog.d("AbsFinAppletState", "${javaClass.simpleName} try__3")
    }

    /**
     * The screen this state runs on.
     */
    fun qtech(): FinAppHomeActivity = activity
}
