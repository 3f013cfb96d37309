package com.syvonix.lib.applet.storage

import java.io.File
import java.io.InputStream

/**
 * File steps of an applet's source sync.
 */
object FileUtils {

    /**
     * [path] becomes an empty folder: what an earlier sync left there is removed.
     */
    @JvmStatic
    fun prepareDirectory(path: String) {
        val dir = File(path)
        dir.deleteRecursively()
        dir.mkdirs()
    }

    /**
     * Writes [input] to the file at [path] (its folder made when missing) and closes it.
     */
    @JvmStatic
    fun copyStream(input: InputStream, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
    }
}
