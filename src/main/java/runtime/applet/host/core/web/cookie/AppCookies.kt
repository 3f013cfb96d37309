package runtime.applet.host.core.web.cookie

import android.webkit.CookieManager
import android.webkit.ValueCallback

/**
 * The web views' cookie jar as the applet sees it.
 */
class AppCookies {

    /**
     * Answers whether any cookie is stored; call on the main thread.
     */
    fun hasCookies(callback: ValueCallback<Boolean>) {
        callback.onReceiveValue(CookieManager.getInstance().hasCookies())
    }
}
