package tsch.qsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ColdStart
import com.syvonix.lib.applet.utils.MainHandler

/**
 * cold start
 */
class ColdStartHandler(activity: FinAppHomeActivity) : ServiceBase(activity) {

    override fun start() {
        super.start()
        // markLaunched runs before "cold_start", the counterpart of the "hot_start" label.
        MainHandler.get().post {
            ColdStart.of(homeActivity()).markLaunched()
            launchHandler().reportStart("cold_start", "")
        }
    }
}
