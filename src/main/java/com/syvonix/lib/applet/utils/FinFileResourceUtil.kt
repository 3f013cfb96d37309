package com.syvonix.lib.applet.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Temp files an applet reaches as finfile://<name>: they lie in the runtime's temp folder
 * (applet/tmp under filesDir), where FinAppConfig.getLocalFileAbsolutePath resolves them.
 */
object FinFileResourceUtil {

    @JvmStatic
    fun getTempFinFile(context: Context, name: String): File =
        File(File(context.filesDir, "applet/tmp").apply { mkdirs() }, name)

    /**
     * The file's finfile:// url, with the given values as its query.
     */
    @JvmStatic
    fun createTempUrl(file: File, vararg query: Pair<String, String>): String =
        query.joinToString("&", prefix = if (query.isEmpty()) "finfile://${file.name}" else "finfile://${file.name}?") {
            Uri.encode(it.first) + "=" + Uri.encode(it.second)
        }
}
