package app.launch.pageinit

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState

class PageInitBase(activity: FinAppHomeActivity) : AbsFinAppletState(activity) {
    /**
     * Constructing this class runs start at once.
     */
    init {
        start()
    }
}
