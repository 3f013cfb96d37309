package app.launch.pageinit

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

class PageInitBase(activity: FinAppHomeActivity) : a(activity) {
    /**
     * Constructing this class runs try__3 at once.
     */
    init {
        try__3()
    }
}
