/*
 * Saves a region of a canvas bitmap as an image file in a temporary directory. The region is
 * cropped and clamped to the bitmap's edges, then scaled to the requested output size and
 * compressed as PNG or JPEG according to the supplied check. All three bitmaps, including the
 * source, are recycled afterwards, so an instance can run only once and the caller must not reuse
 * the source bitmap.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import app.async.this_.IntListener
import com.syvonix.lib.applet.ui.window.createDirIfNeeded
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

class CanvasToTempFilePathWriter(private val canvasBmp: Bitmap,
                           private val xInPx: Int,
                           private val yInPx: Int,
                           private val widthInPx: Int,
                           private val heightInPx: Int,
                           private val destWidthInPx: Int,
                           private val destHeightInPx: Int,
                           private val tempDir: File,
                           private val fileType: String,
                           private val isPng: IsPngCheck,
                           private val qualityInt: Int): (IntListener) -> File {

    override
    fun invoke(it: IntListener): File {
        // Width and height are clamped to what remains past the offset; e.g. a 500 px wide bitmap
        // with xInPx 100 and widthInPx 600 yields a 400 px crop.
        val croppedBitmap =
                Bitmap.createBitmap(
                        canvasBmp,
                        xInPx,
                        yInPx,
                        min(widthInPx, canvasBmp.width - xInPx),
                        min(heightInPx, canvasBmp.height - yInPx),
                        null, true)

        // 缩放到目标尺寸
        val destBitmap = Bitmap.createScaledBitmap(croppedBitmap,
                destWidthInPx, destHeightInPx, true)
        tempDir.createDirIfNeeded()
        val destFile = File(tempDir, "tmp_${System.currentTimeMillis()}.$fileType")
        // Android ignores the quality value for PNG, so qualityInt only affects JPEG output.
        val format = if (isPng()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            FileOutputStream(destFile).use { out ->
                destBitmap.compress(format, qualityInt, out)
                out.flush()
            }
        } finally {
            canvasBmp.recycle()
            croppedBitmap.recycle()
            destBitmap.recycle()
        }
        return destFile
    }
}
