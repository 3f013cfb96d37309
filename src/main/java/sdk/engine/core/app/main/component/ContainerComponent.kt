package sdk.engine.core.app.main.component

import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.sync.AppletStorage
import runtime.applet.host.core.session.AppletSession
import java.util.UUID

/**
 * What one applet container holds beside its views: the session it runs in, the applets stored
 * for it, and, once its service runs, the service view. [isReady] turns true when the applet is
 * open in the container.
 */
class ContainerComponent {

    val sessionId: String = UUID.randomUUID().toString()

    /**
     * The launch session's id.
     */
    fun U(): String = sessionId

    val appletSession: AppletSession
        get() = AppletSession.getInstance()

    val appletStorage: AppletStorage = sharedStorage

    /**
     * The stored applets, looked up by id and type.
     */
    val appletDao: AppletStorage
        get() = appletStorage

    @Volatile
    var isReady: Boolean = false

    /**
     * The last launch status reported ("success" or "failure"), null before one is.
     */
    @Volatile
    var launchStatus: String? = null

    internal lateinit var serviceView: ServiceView

    /**
     * The path of the last page that failed to load, null before one did.
     */
    @Volatile
    var errorPagePath: String? = null
        private set

    fun x(path: String) {
        errorPagePath = path
    }

    private var watermarkView: android.view.View? = null

    /**
     * The watermark view laid over the applet, once the host's factory made one.
     */
    fun qsch(): android.view.View? = watermarkView

    fun static__2(view: android.view.View?) {
        watermarkView = view
    }

    fun hasServiceView(): Boolean = ::serviceView.isInitialized

    companion object {
        /**
         * One store for the process: every container sees the applets loaded before it.
         */
        private val sharedStorage = AppletStorage()
    }
}
