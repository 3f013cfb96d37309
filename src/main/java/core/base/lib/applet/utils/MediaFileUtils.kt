package core.base.lib.applet.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStream
import java.security.MessageDigest

/** Hex MD5 of the text; used for stable temp-file names. */
fun String.hash(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** The path's suffix with its dot (".mp4"), or "" when the last segment has none. */
fun fileSuffix(path: String?): String {
    val name = path?.substringAfterLast('/') ?: return ""
    val dot = name.lastIndexOf('.')
    return if (dot < 0) "" else name.substring(dot)
}

/** The length in bytes of the file at this path, 0 when there is none. */
fun String.fileSize(): Long = File(this).let { if (it.isFile) it.length() else 0L }

/**
 * The file path behind a uri: a file uri's path, a media uri's data column, else the provider's
 * display name. Null for a null uri.
 */
fun getFileName(context: Context, uri: Uri?): String? {
    uri ?: return null
    if (uri.scheme == null || uri.scheme == "file") return uri.path
    val resolver = context.contentResolver
    for (column in arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME)) {
        try {
            resolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex(column)
                    if (index >= 0) c.getString(index)?.takeIf { it.isNotBlank() }?.let { return it }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return uri.lastPathSegment
}

/** A content uri for a file of the app, through the app's file provider. */
fun getFileUri(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

/** Copies the stream into the file at path (closing the stream); false when there is nothing to copy or it fails. */
fun from(input: InputStream?, path: String): Boolean {
    input ?: return false
    return try {
        input.use { ins ->
            File(path).apply { parentFile?.mkdirs() }.outputStream().use { ins.copyTo(it) }
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/** Writes the bitmap into file; false when there is no bitmap or writing fails. */
fun saveBitmap(file: File, bitmap: Bitmap?, format: Bitmap.CompressFormat, quality: Int): Boolean {
    bitmap ?: return false
    return try {
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(format, quality, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
