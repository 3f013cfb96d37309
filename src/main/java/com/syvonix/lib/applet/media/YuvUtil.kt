/*
 * Turns each pixel's luma, taken from the first width*height bytes, and its block's V/U pair,
 * taken from the interleaved plane after them, into clamped RGBA bytes with opaque alpha.
 */
package com.syvonix.lib.applet.media

/**
 * NV21 camera frames to RGBA (4 bytes a pixel).
 */
internal object YuvUtil {

    fun convert(nv21: ByteArray, rgba: ByteArray, width: Int, height: Int) {
        val frameSize = width * height
        for (y in 0 until height) for (x in 0 until width) {
            val yy = (nv21[y * width + x].toInt() and 0xff) - 16
            // Each 2x2 block shares one V,U pair, so for x=5 and y=3 this reads frameSize + width
            // + 4.
            val uvIndex = frameSize + (y shr 1) * width + (x and 1.inv())
            val v = (nv21[uvIndex].toInt() and 0xff) - 128
            val u = (nv21[uvIndex + 1].toInt() and 0xff) - 128
            val c = 1.164f * maxOf(yy, 0)
            val i = (y * width + x) * 4
            rgba[i] = (c + 1.596f * v).toInt().coerceIn(0, 255).toByte()
            rgba[i + 1] = (c - 0.813f * v - 0.391f * u).toInt().coerceIn(0, 255).toByte()
            rgba[i + 2] = (c + 2.018f * u).toInt().coerceIn(0, 255).toByte()
            rgba[i + 3] = 0xff.toByte()
        }
    }
}
