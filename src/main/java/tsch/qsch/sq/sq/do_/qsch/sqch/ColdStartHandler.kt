package tsch.qsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.i
import com.syvonix.lib.applet.utils.MainHandler

/**
 * cold start
 */
class ColdStartHandler(activity: FinAppHomeActivity) : ServiceBase(activity) {

    override fun try__3() {
        super.try__3()
        // throw__2 runs before "cold_start", the counterpart of the "hot_start" label.
        MainHandler.get().post {
            i.qtech.sq(qtech()).throw__2()
            stch().a("cold_start", "")
        }
    }
}
