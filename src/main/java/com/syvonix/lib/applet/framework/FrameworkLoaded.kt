package com.syvonix.lib.applet.framework

import android.content.Context
import com.syvonix.lib.applet.modules.log.FLog
import java.io.File

/**
 * The applet's folder at [rootPath] holds the framework and the applet's files once its package
 * is synced: it is loaded when that folder holds files. [pagePath] is the page the launch opens.
 */
fun isFrameworkLoaded(context: Context, rootPath: String, pagePath: String): Boolean {
    val loaded = rootPath.isNotBlank() && File(rootPath).list()?.isNotEmpty() == true
    FLog.d("FrameworkLoaded", "isFrameworkLoaded $rootPath $pagePath: $loaded")
    return loaded
}
