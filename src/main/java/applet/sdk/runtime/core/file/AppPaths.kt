package applet.sdk.runtime.core.file

import java.io.File

/**
 * Paths of the applet's files as the runtime joins them.
 */
object AppPaths {

    /**
     * [path] with repeated separators made one and no trailing separator, so callers add their
     * own.
     */
    fun normalize(path: String): String {
        val single = path.replace(Regex("${Regex.escape(File.separator)}+"), File.separator)
        return if (single.length > 1) single.trimEnd(File.separatorChar) else single
    }
}
