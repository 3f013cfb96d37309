package com.syvonix.lib.applet.storage

import java.io.File

/**
 * Paths of the runtime's temporary files.
 */
object PathUtils {

    /** The temporary file [name], in the process's temporary folder. */
    @JvmStatic
    fun getTempPath(name: String): String = File(System.getProperty("java.io.tmpdir"), name).absolutePath
}
