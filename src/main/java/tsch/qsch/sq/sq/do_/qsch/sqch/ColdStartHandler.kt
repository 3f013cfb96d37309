package tsch.qsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ColdStart
import com.syvonix.lib.applet.utils.MainHandler

/**
 * cold start
 */
class ColdStartHandler(activity: FinAppHomeActivity) : ServiceBase(activity) {

    override fun try__3() {
        super.try__3()
        // markLaunched runs before "cold_start", the counterpart of the "hot_start" label.
        MainHandler.get().post {
            ColdStart.of(qtech()).markLaunched()
            stch().a("cold_start", "")
        }
    }
}
