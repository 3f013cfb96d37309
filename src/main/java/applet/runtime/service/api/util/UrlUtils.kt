package applet.runtime.service.api.util

import java.io.File

/**
 * URLs the runtime loads its own files by.
 */
object UrlUtils {

    /** The file's URL ("file:///..."). */
    @JvmStatic
    fun fromFile(file: File): String = "file://" + file.absolutePath
}
