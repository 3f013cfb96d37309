package com.dalsalor.yiyuan.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import tsch.stech.qtech.util.ImageSaver
import java.io.File
import java.io.FileOutputStream

/** Saves chat images: fetches one to a local file, and puts a bitmap into the gallery. */
class ImageSaveUtils private constructor() {
    companion object {
        val instance: ImageSaveUtils by lazy { ImageSaveUtils() }
    }

    /** A local path as it is; a url is downloaded (blocking, call off the main thread). Null when it fails. */
    fun saveToFile(context: Context, path: String?): String? {
        if (path.isNullOrEmpty()) return null
        if (File(path).exists()) return path
        return try {
            Glide.with(context.applicationContext).downloadOnly().load(path).submit().get()?.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** Writes the bitmap as a JPEG into the cache, then copies it into the gallery. */
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ImageSaver.saveImageToGallery(context, file)
    }
}
