package sdk.applet.core.base.api

import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.interfaces.ICallback

/**
 * How a JS API invoke reached the runtime.
 */
class ApiDispatcher {

    /**
     * The callback of an invoke that came through a web view's bridge, which it names.
     */
    interface BridgeCallback : ICallback {
        fun getBridge(): IBridge?
    }
}
