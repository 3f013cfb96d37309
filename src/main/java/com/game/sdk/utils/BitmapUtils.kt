package com.game.sdk.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL

class BitmapUtils private constructor() {

    /**
     * Downloads and decodes the image at url; null when it cannot be fetched or decoded. It
     * blocks, so call it off the main thread.
     */
    fun urlTranBitmap(url: String): Bitmap? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private val INSTANCE by lazy { BitmapUtils() }

        @JvmStatic
        fun getInstance(): BitmapUtils = INSTANCE
    }
}
