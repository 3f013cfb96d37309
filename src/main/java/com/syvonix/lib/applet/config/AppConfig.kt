package com.syvonix.lib.applet.config

import android.content.Context
import java.io.File

/**
 * An applet's own config (its app config file): the page it opens first and whether it follows
 * the system's dark mode; and where its files for the current user go.
 */
class AppConfig(val appId: String, val userId: String = "") {

    /**
     * The entry page path, e.g. "pages/index/index".
     */
    var rootPath: String = ""

    var darkMode: Boolean = false

    /**
     * The tab bar's pages in order, where it stands ("top" or "bottom") and whether the applet
     * draws its own tab bar.
     */
    var tabBarPages: List<String> = emptyList()

    var tabBarPosition: String = "bottom"

    var customTabBar: Boolean = false

    val isTopTabBar: Boolean
        get() = tabBarPosition == "top"

    fun isCustomTabBar(): Boolean = customTabBar

    /**
     * Screenshots of the applet are allowed; when not, its screen is kept secure.
     */
    var enableScreenShot: Boolean = true

    /**
     * A watermark is laid over the applet, made by the host's factory with [watermarkExtra].
     */
    var enableWatermark: Boolean = false

    var watermarkExtra: String? = null

    /**
     * How the applet's pages stand (its window's pageOrientation): "portrait", "landscape" or
     * "auto" (turning with the device); empty when its config says nothing.
     */
    var pageOrientation: String = ""

    /**
     * The app config has been read by [initConfig].
     */
    var configInitialized: Boolean = false
        private set

    /**
     * Reads the applet's app config [appJson] (entry page, dark mode, tab bar, screenshot and
     * watermark settings, page orientation); a missing or unreadable config leaves the values as they are.
     */
    fun initConfig(context: Context, appJson: String?) {
        val json = try {
            org.json.JSONObject(appJson ?: return)
        } catch (e: org.json.JSONException) {
            return
        }
        rootPath = json.optString("entryPagePath", rootPath)
        darkMode = json.optBoolean("darkmode", darkMode)
        enableScreenShot = json.optBoolean("enableScreenShot", enableScreenShot)
        enableWatermark = json.optBoolean("enableWatermark", enableWatermark)
        watermarkExtra = json.optJSONObject("watermark")?.toString() ?: watermarkExtra
        pageOrientation = json.optJSONObject("window")?.optString("pageOrientation", pageOrientation) ?: pageOrientation
        json.optJSONObject("tabBar")?.let { tabBar ->
            val list = tabBar.optJSONArray("list")
            if (list != null) tabBarPages = (0 until list.length()).mapNotNull { list.optJSONObject(it)?.optString("pagePath") }
            tabBarPosition = tabBar.optString("position", tabBarPosition)
            customTabBar = tabBar.optBoolean("custom", customTabBar)
        }
        configInitialized = true
    }

    /**
     * The launched page is not the entry page, so its bar offers a way back to the entry page.
     */
    var isShowBackToHomePage: Boolean = false

    /**
     * [path] (leading '/', query and ".html" aside) is the entry page.
     */
    fun isRootPath(path: String): Boolean =
        path.substringBefore('?').trimStart('/').removeSuffix(".html") == rootPath.removeSuffix(".html")

    /**
     * The page path [url] names (a leading '/' dropped; [removeQuery]: without its query), null
     * when it names none.
     */
    fun getPath(url: String, removeQuery: Boolean): String? =
        url.trimStart('/').let { if (removeQuery) it.substringBefore('?') else it }.ifBlank { null }

    /** The capsule shows no more button, or no close button. */
    var hideNavigationBarMoreButton: Boolean = false

    var hideNavigationBarCloseButton: Boolean = false

    fun isHideNavigationBarMoreButton(): Boolean = hideNavigationBarMoreButton

    fun isHideNavigationBarCloseButton(): Boolean = hideNavigationBarCloseButton

    fun isTabBarPage(path: String): Boolean = tabBarPages.contains(path.substringBefore('?').trimStart('/'))

    /**
     * The applet's temp folder for the current user, under the runtime's temp files.
     */
    /**
     * Hears the config once the applet it belongs to is open with its info.
     */
    interface OnInitializeCallback {
        fun onInitialized(config: AppConfig)
    }

    private val initializeCallbacks = ArrayList<OnInitializeCallback>()

    @Volatile
    var isInitialized: Boolean = false
        private set

    /**
     * Called back at once when the config is initialized, else when it is.
     */
    fun addOnInitializeCallback(callback: OnInitializeCallback) {
        if (synchronized(initializeCallbacks) { isInitialized.also { if (!it) initializeCallbacks.add(callback) } }) callback.onInitialized(this)
    }

    fun markInitialized() {
        val callbacks = synchronized(initializeCallbacks) {
            isInitialized = true
            initializeCallbacks.toList().also { initializeCallbacks.clear() }
        }
        callbacks.forEach { it.onInitialized(this) }
    }

    /**
     * The applet's temp folder for the current user, under the runtime's temp files.
     */
    fun getMiniAppTempPathWithUserId(context: Context): String =
        File(context.filesDir, "applet/tmp/$appId/$userId").absolutePath

    /**
     * The folder of the applet's source files (on its screen, the folder its package is unzipped
     * into), ending in a separator.
     */
    fun getMiniAppSourcePath(context: Context): String =
        ((context as? com.syvonix.lib.applet.main.FinAppHomeActivity)?.let { it.finAppletContainer.getRootPath() }
            ?: File(context.filesDir, "applet/source").absolutePath) + File.separator

    /** A finfile:// temp path as an absolute path in the temp folder. */
    fun getFinFileAbsolutePath(context: Context, path: String): String =
        File(getMiniAppTempPathWithUserId(context), path.removePrefix("finfile://")).absolutePath

    /** A finfile://usr/ path as an absolute path in the applet's user-data folder. */
    fun getUserDataFileAbsolutePath(context: Context, path: String): String =
        File(context.filesDir, "applet/usr/$appId/$userId/" + path.removePrefix("finfile://usr/")).absolutePath

    /** The file a finfile:// path (user data or temp) names. */
    fun getLocalFile(context: Context, path: String): File = File(
        if (path.startsWith("finfile://usr/")) getUserDataFileAbsolutePath(context, path)
        else getFinFileAbsolutePath(context, path)
    )

    /** A file of the applet's downloaded source (a path relative to its root). */
    fun getMiniAppSourcePendingFile(context: Context, path: String): File =
        File(context.filesDir, "applet/source/$appId/" + path.trimStart('/'))

    /** The applet's store folder for the current user (saved files). */
    fun getMiniAppStorePath(context: Context): File = File(context.filesDir, "applet/store/$appId/$userId")

    /** A file of this name in the temp folder. */
    fun getMiniAppTempPendingFile(context: Context, name: String): File = File(getMiniAppTempPathWithUserId(context), name)
}
