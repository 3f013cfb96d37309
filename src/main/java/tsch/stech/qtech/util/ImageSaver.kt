/*
 * Copies an image file into a fixed subfolder of the shared Pictures directory, naming it with a
 * millisecond timestamp and a .jpg ending. saveImageToGallery picks the path by API level. From
 * Android Q on, a MediaStore entry is inserted and the raw bytes are copied into it through
 * copyChannel. Before Q, the file is decoded, re-encoded as JPEG at quality 80, written directly,
 * and announced to the media scanner. Failures are printed, not thrown.
 */
package tsch.stech.qtech.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object ImageSaver {
    @JvmStatic
    fun copyChannel(src: FileInputStream, dest: FileOutputStream): Boolean {
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        return try {
            inChannel = src.channel
            outChannel = dest.channel
            // Copies from position 0 for the whole source size. Both channels are closed in
            // finally whether the copy succeeds or not, and an exception while closing is
            // swallowed.
            inChannel.transferTo(0, inChannel.size(), outChannel)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            try {
                inChannel?.close()
                outChannel?.close()
            } catch (_: Exception) {
            }
        }
    }

    @JvmStatic
    fun saveImageToGallery(context: Context, sourceFile: File) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveToLegacyStorage(context, sourceFile)
        } else {
            saveToMediaStore(context, sourceFile)
        }
    }

    //上传到MediaStore, Android Q以上使用
    @TargetApi(Build.VERSION_CODES.Q)
    @SuppressLint("Recycle")
    fun saveToMediaStore(context: Context, fileRoot: File) {
        var insertImageUri: Uri? = null
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val screenshots = Environment.DIRECTORY_PICTURES + File.separator + "yiyuan"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, screenshots)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DESCRIPTION, fileName)
        }
        val contentResolver: ContentResolver = context.contentResolver
        try {
            insertImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null Uri means the insert was refused, so nothing was created and there is nothing
            // to delete.
            if (insertImageUri == null) return
            val pfd = contentResolver.openFileDescriptor(insertImageUri, "w") ?: return
            pfd.use {
                val inStream = FileInputStream(fileRoot)
                val os = FileOutputStream(pfd.fileDescriptor)
                // A failed copy is turned into an exception so the catch below deletes the entry
                // just inserted.
                if (!copyChannel(inStream, os)) throw IOException("Copy failed")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // insertImageUri is set right after the insert, so any later failure removes the
            // partly made entry.
            if (insertImageUri != null) {
                contentResolver.delete(insertImageUri, null, null)
            }
        }
    }

    fun saveToLegacyStorage(context: Context, fileRoot: File) {
        val screenshots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile
        val file = File(screenshots, "/yiyuan")
        if (!file.exists()) {
            file.mkdir()
        }
        val name = System.currentTimeMillis().toString() + ".jpg"
        val savedFile = File(file, name)
        try {
            FileOutputStream(savedFile).use { fos ->
                val options = BitmapFactory.Options()
                // Unlike the MediaStore path, the image is decoded and re-encoded here, so a
                // source BitmapFactory can't read stops with an IOException.
                val bitmap = BitmapFactory.decodeFile(fileRoot.absolutePath, options)
                    ?: throw IOException("Cannot decode " + fileRoot.absolutePath)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + savedFile.absoluteFile)
            )
        )
    }
}
