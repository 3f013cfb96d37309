package com.syvonix.lib.applet.utils

import app.async.this_.UnzipCallback
import app.async.this_.UnzipTask

/**
 * Extracts packages. One archive asked for again into the same folder while it is being
 * extracted is not extracted twice: the later caller waits in the queue and hears the same outcome.
 */
object ZipUtils {

    /**
     * Runs on the caller's thread; true when this call extracted the archive, or joined an
     * extraction under way.
     */
    @JvmStatic
    @JvmOverloads
    fun unzip(
        path: String?,
        dstPath: String?,
        psd: String? = null,
        entryMap: Map<String, String>? = null,
        entryNames: List<String>? = null,
        callback: UnzipCallback? = null
    ): Boolean {
        val task = UnzipTask(path, dstPath, psd, entryMap, entryNames, callback)
        val key = task.toString()
        synchronized(UnzipTaskQueue.lock()) {
            val waiting = UnzipTaskQueue.tasks()[key]
            if (waiting != null) {
                waiting.add(task)
                return true
            }
            UnzipTaskQueue.tasks()[key] = mutableListOf(task)
        }
        return task.unzip(true)
    }
}
