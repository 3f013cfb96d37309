package com.syvonix.lib.applet.utils

import java.io.File

object DirectoryCleaner {

    /**
     * Deletes everything inside the directory at path; the directory itself stays.
     */
    @JvmStatic
    fun clear(path: String) {
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }
}
