package sdk.applet.engine.core.util.helper

import android.os.Handler
import android.os.Looper

/**
 * One handler on the main looper for the runtime's posts to the UI thread.
 */
object MainHandler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
