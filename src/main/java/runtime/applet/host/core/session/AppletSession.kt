package runtime.applet.host.core.session

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * The applet process's session: the user it runs for, set when the host changes user.
 */
class AppletSession private constructor() {

    @Volatile
    var userId: String? = null

    /**
     * The applet open in this process, as its container last restored it.
     */
    @Volatile
    var finAppInfo: FinAppInfo? = null
        private set

    @Volatile
    var applet: FinApplet? = null
        private set

    @Volatile
    var sessionId: String? = null
        private set

    fun restore(finAppInfo: FinAppInfo, applet: FinApplet, sessionId: String) {
        this.finAppInfo = finAppInfo
        this.applet = applet
        this.sessionId = sessionId
    }

    companion object {
        private val instance = AppletSession()

        @JvmStatic
        fun getInstance(): AppletSession = instance
    }
}
