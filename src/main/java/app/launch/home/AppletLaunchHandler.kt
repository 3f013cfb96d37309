/*
 * After the base start record, launchApplet reports launch events and hides loading, then reports
 * "hot_start" for offline web apps, or launches the start page if the service is ready, else loads
 * the service.
 */
package app.launch.home

import com.syvonix.lib.applet.main.FinAppHomeActivity

class AppletLaunchHandler(activity: FinAppHomeActivity) : LaunchHandlerBase(activity) {

    override fun start() {
        super.start()
        launchApplet()
    }

    fun launchApplet() {
        reportLaunchEvents()
        currentPage()?.setLastVisible(true)
        container().hideLoading()
        if (appContext().isOfflineWeb) {
            launchHandler().reportStart("hot_start", "")
        } else {
            if (serviceView().isServiceReady()) {
                launchHandler().launchStartPage(true)
            } else {
                launchHandler().loadService()
            }
        }
    }
}
