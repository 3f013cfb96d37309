package applet.sdk.runtime.core.context

import com.syvonix.lib.applet.main.FinAppContext
import java.lang.ref.WeakReference

/**
 * The context of the applet in front: each applet screen sets it when it starts or comes back to
 * the front, and clears it when it goes away.
 */
object AppContextProvider {

    @Volatile
    private var current: WeakReference<FinAppContext>? = null

    @JvmStatic
    fun getCurrentContext(): FinAppContext? = current?.get()

    @JvmStatic
    fun setCurrentContext(context: FinAppContext) {
        current = WeakReference(context)
    }

    @JvmStatic
    fun clearCurrentContext(context: FinAppContext) {
        if (current?.get() === context) {
            current = null
        }
    }
}
