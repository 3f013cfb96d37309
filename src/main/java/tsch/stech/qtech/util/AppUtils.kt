package tsch.stech.qtech.util

import java.io.File

object AppUtils {

    /** The file's text, empty when it cannot be read. */
    @JvmStatic
    fun readFileContent(path: String): String {
        return try {
            File(path).readText()
        } catch (e: Exception) {
            ""
        }
    }
}
