package runtime.applet.host.core.session

/**
 * The applet process's session: the user it runs for, set when the host changes user.
 */
class AppletSession private constructor() {

    @Volatile
    var userId: String? = null

    companion object {
        private val instance = AppletSession()

        @JvmStatic
        fun getInstance(): AppletSession = instance
    }
}
