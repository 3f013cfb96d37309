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

    fun isTabBarPage(path: String): Boolean = tabBarPages.contains(path.substringBefore('?').trimStart('/'))

    /**
     * The applet's temp folder for the current user, under the runtime's temp files.
     */
    fun getMiniAppTempPathWithUserId(context: Context): String =
        File(context.filesDir, "applet/tmp/$appId/$userId").absolutePath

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
