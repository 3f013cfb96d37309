package app.lib.core.common.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtil {

    /** The MIME type of a content uri from its resolver, of a file uri from its extension; "" if unknown. */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String {
        if (uri.scheme == "content") return context.contentResolver.getType(uri) ?: ""
        val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: ""
    }

    /** The extension with its dot (".mp4"), or "" when the last path segment has none. */
    @JvmStatic
    fun getSuffix(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot) else ""
    }

    /**
     * Copies file into dir under name. From Android 10 on it goes through MediaStore's Downloads
     * with the MIME type; before, it is a plain file copy. False on any failure.
     */
    @JvmStatic
    fun copyToPublicDirectory(context: Context, file: File, dir: File, name: String, mimeType: String): Boolean =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                }
                val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
            } else {
                file.copyTo(File(dir, name), true)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    /** A readable path for a picked uri: the file path of a file uri, else the display name or last segment. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri.lastPathSegment
    }

    /** A content uri for file through the app's file provider. */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** Writes the stream to path (parents made) and closes it; false when there is no stream or writing fails. */
    @JvmStatic
    fun writeStreamToFile(input: InputStream?, path: String): Boolean {
        input ?: return false
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            input.use { inp -> FileOutputStream(file).use { inp.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Compresses bitmap into file; false when there is no bitmap or writing fails. */
    @JvmStatic
    fun saveBitmap(file: File, bitmap: Bitmap?, format: Bitmap.CompressFormat, quality: Int): Boolean {
        bitmap ?: return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** The file's length in bytes, 0 when it is no file. */
    @JvmStatic
    fun getFileSize(path: String?): Long = path?.let { File(it) }?.takeIf { it.isFile }?.length() ?: 0L
}
