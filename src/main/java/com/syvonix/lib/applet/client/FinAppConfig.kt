package com.syvonix.lib.applet.client

import android.content.Context
import java.io.File

/**
 * The host app's settings for the applet runtime; the first store config is the default store.
 */
data class FinAppConfig(
    var finStoreConfigs: List<FinStoreConfig> = emptyList(),
    var userId: String = "",
    var isDebugMode: Boolean = false,
    /** APM reports are sent gzip-compressed. */
    var isEnableApmDataCompression: Boolean = false,
    /** Extra fields the host adds to each APM report. */
    var apmExtendInfo: Map<String, Any>? = null,
    /**
     * When set, applets may not bring up the system permission prompt: a permission not yet held
     * is refused at once.
     */
    var isDisableRequestPermissions: Boolean = false,
    var uiConfig: UIConfig? = null,
    /**
     * The host's IUserProfileHandler class; without one getUserProfile is unimplemented.
     */
    var getUserProfileHandlerClass: String? = null,
    /**
     * Where the X5 web core is downloaded from when it is installed locally: the file name
     * ("<abi>_release.tbs") is appended to it.
     */
    var tbsCoreUrl: String = "",
    /** No X5 web core at all: applets run on the system WebView. */
    var isDisableTbs: Boolean = false,
    /** The X5 core is downloaded from tbsCoreUrl and installed locally instead of by the X5 SDK. */
    var isUseLocalTbsCore: Boolean = false,
    /** Domains whose cookies are dropped when the X5 core cannot load and was reset. */
    var needToRemoveCookiesDomains: List<String>? = null,
    /** What the host calls applets in the runtime's texts, instead of "小程序"; null keeps it. */
    var appletText: String? = null,
    /** The language the runtime's texts use; null means simplified Chinese. */
    var locale: java.util.Locale? = null,
    /** The host's ILocalInterfaceAppletHandler class, the framework source of local-interface applets. */
    var localInterfaceAppletHandlerClass: String? = null,
    /** The host's IAppJsonHandler class, told the applet's app config when its service starts. */
    var appJsonHandlerClass: String? = null,
    /** The host's IFinWatermarkFactory class, which makes the watermark laid over applets. */
    var watermarkFactoryClass: String? = null
) {

    /** The applet runs in a floating window. */
    val isFloatModel: Boolean
        get() = uiConfig?.floatWindowConfig?.floatMode == true

    /** Local applets' network calls accept any certificate (see FinAppContext.isLocalApplet). */
    var isIgnoreWebviewCertAuth: Boolean = false

    /**
     * How applet screens look: dark mode following the system, and the float-window mode with its
     * size in px.
     */
    data class UIConfig(
        var isAutoAdaptDarkMode: Boolean = false,
        var isHideFavoriteMenu: Boolean = false,
        var floatWindowConfig: FloatWindowConfig? = null,
        /** The orientation applet screens are held in (an ActivityInfo SCREEN_ORIENTATION_*); -3 leaves it. */
        var commonUISupportOrientation: Int = -3
    )

    data class FloatWindowConfig(
        var floatMode: Boolean = false,
        var width: Int = 0,
        var height: Int = 0
    )

    /**
     * An applet path as an absolute file path, under the applet folder in filesDir:
     * finfile://usr/ is user data, other finfile:// paths are temp files, file: is already
     * absolute, and anything else is in the applet's source.
     */
    fun getLocalFileAbsolutePath(context: Context, path: String): String {
        val root = File(context.filesDir, "applet")
        return when {
            path.startsWith("finfile://usr/") -> File(root, "usr/" + path.removePrefix("finfile://usr/")).absolutePath
            path.startsWith("finfile://") -> File(root, "tmp/" + path.removePrefix("finfile://")).absolutePath
            path.startsWith("file:") -> path.removePrefix("file:")
            else -> File(root, "source/" + path.trimStart('/')).absolutePath
        }
    }
}
