package tsch.stech.qtech.util

import android.os.StatFs
import java.io.File

/** File helpers for downloads and updates; each answers quietly when the file is missing. */
object FileUtils {

    /** Deletes a file, or a folder with everything in it. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) return false
        return file.deleteRecursively()
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean = if (path.isNullOrEmpty()) false else deleteFile(File(path))

    @JvmStatic
    fun delete(file: File?): Boolean = deleteFile(file)

    @JvmStatic
    fun deleteDirectory(path: String?): Boolean = deleteFile(path)

    /** Bytes in the file; 0 for a missing file. */
    @JvmStatic
    fun getFileSize(file: File?): Long = if (file != null && file.isFile) file.length() else 0L

    @JvmStatic
    fun fileLength(file: File?): Long = getFileSize(file)

    /** Free bytes on the volume holding the path; -1 when it cannot be read. */
    @JvmStatic
    fun getFreeSpace(path: String?): Long {
        if (path.isNullOrEmpty()) return -1L
        return try {
            StatFs(path).availableBytes
        } catch (e: Exception) {
            -1L
        }
    }

    /** Writes the text to the file, making its folder first; false when it cannot be written. */
    @JvmStatic
    fun writeStringToFile(file: File, content: String): Boolean {
        return try {
            file.parentFile?.mkdirs()
            file.writeText(content)
            true
        } catch (e: Exception) {
            false
        }
    }
}
