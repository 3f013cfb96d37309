package com.syvonix.lib.applet.common.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/** Makes the folder (and its parents) when it does not exist yet. */
fun File?.ensureExists() {
    if (this != null && !exists()) mkdirs()
}

/**
 * Re-encodes the image at src into dst in the given format, lowering the quality (JPEG/WEBP)
 * step by step until it fits in maxSize bytes or the quality reaches 10. A source already within
 * maxSize is copied as it is. False when src cannot be decoded.
 */
fun compressFile(src: String, dst: String, format: Bitmap.CompressFormat, maxSize: Long): Boolean {
    val source = File(src)
    if (source.length() in 1..maxSize) {
        if (src != dst) source.copyTo(File(dst), true)
        return true
    }
    val bitmap = BitmapFactory.decodeFile(src) ?: return false
    var quality = 90
    var bytes: ByteArray
    do {
        bytes = ByteArrayOutputStream().also { bitmap.compress(format, quality, it) }.toByteArray()
        quality -= 10
    } while (bytes.size > maxSize && quality >= 10 && format != Bitmap.CompressFormat.PNG)
    File(dst).apply { parentFile?.mkdirs() }.writeBytes(bytes)
    bitmap.recycle()
    return true
}
