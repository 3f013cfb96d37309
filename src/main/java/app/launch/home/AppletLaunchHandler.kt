package app.launch.home

import com.syvonix.lib.applet.main.FinAppHomeActivity

class AppletLaunchHandler(activity: FinAppHomeActivity) : LaunchHandlerBase(activity) {

    /**
     * Super runs first, so the base "start" record is written before launch events are reported.
     */
    override fun try__3() {
        super.try__3()
        launchApplet()
    }

    fun launchApplet() {
        reportLaunchEvents()
        for__2()?.setLastVisible(true)
        ste().goto__3()
        if (qsch().isOfflineWeb) {
            stch().a("hot_start", "")
        } else {
            if (sqch().tch()) {
                stch().a(true)
            } else {
                stch().c()
            }
        }
    }
}
