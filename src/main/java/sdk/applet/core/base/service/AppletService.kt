package sdk.applet.core.base.service

/**
 * The main process's applet service as a running applet calls it.
 */
interface AppletService {

    /** The JS-SDK config for a web page of the applet ([params]: the page's request, as JSON). */
    fun getJSSDKConfig(params: String, callback: AppletCallback)
}

/**
 * Hears one answer of the applet service.
 */
interface AppletCallback {
    fun onSuccess(data: String?)

    fun onFailure(code: Int, message: String?)

    fun onCancel()

    /** The base a caller extends to hear an answer. */
    abstract class Stub : AppletCallback
}
