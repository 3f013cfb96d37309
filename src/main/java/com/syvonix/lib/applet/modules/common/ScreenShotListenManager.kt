/*
 * Watches the external images of MediaStore through a ContentObserver between startListening and
 * stopListening, using one instance per process built on the application context. On each change
 * it queries the newest image by date added. It reports that image's path to the listener when the
 * path has a screenshot keyword and has not been reported in this session. The image must also
 * have been added no earlier than one second before listening began, and no more than ten seconds
 * ago.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.util.Locale

/**
 * Tells when the user takes a screenshot: it watches the image store and takes a new image whose
 * path names a screenshot, added in the last few seconds, as one.
 */
class ScreenShotListenManager private constructor(private val context: Context) {

    fun interface OnShotListener {
        fun onShot(imagePath: String)
    }

    private var listener: OnShotListener? = null
    private var observer: ContentObserver? = null
    /**
     * The time listening began, in ms.
     */
    private var startTime = 0L
    /**
     * Paths already reported since the last start. Several change notifications for one image
     * therefore report it only once.
     */
    private val handled = mutableSetOf<String>()

    fun setOnShotListener(listener: OnShotListener?) {
        this.listener = listener
    }

    fun startListening() {
        // A second start while already listening keeps the first observer and its start time.
        if (observer != null) return
        startTime = System.currentTimeMillis()
        handled.clear()
        // The observer's handler is on the main looper, so each query and each listener call run
        // on the main thread.
        observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // When the notification carries no uri, the whole images collection is queried
                // instead.
                handleChange(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
        }.also {
            // With notifyForDescendants set to true, changes to single image rows under the
            // collection uri also notify.
            context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, it)
        }
    }

    fun stopListening() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    private fun handleChange(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED)
        val cursor = try {
            context.contentResolver.query(uri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")
        } catch (e: SecurityException) {
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) return
            val path = it.getString(0) ?: return
            // DATE_ADDED is stored in seconds, so it is multiplied by 1000 to compare with
            // currentTimeMillis.
            val added = it.getLong(1) * 1000
            if (isScreenShot(path, added)) {
                handled.add(path)
                listener?.onShot(path)
            }
        }
    }

    private fun isScreenShot(path: String, addedMillis: Long): Boolean {
        // For example, with listening started at time T, an image added at T minus 0.5 s passes,
        // one added at T minus 2 s fails, and one first seen 12 s after it was added fails.
        if (path in handled || addedMillis < startTime - 1000 ||
            System.currentTimeMillis() - addedMillis > 10_000) {
            return false
        }
        val lower = path.lowercase(Locale.ROOT)
        return KEYWORDS.any { lower.contains(it) }
    }

    companion object {
        private val KEYWORDS = listOf("screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "截屏")

        @Volatile
        private var instance: ScreenShotListenManager? = null

        @JvmStatic
        fun getInstance(context: Context): ScreenShotListenManager =
            instance ?: synchronized(this) {
                instance ?: ScreenShotListenManager(context.applicationContext).also { instance = it }
            }
    }
}
