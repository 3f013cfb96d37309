package scanner.lib.core.embedded.capture.scan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import com.google.zxing.RGBLuminanceSource
import com.syvonix.lib.applet.modules.barcode.CaptureActivity
import com.journeyapps.barcodescanner.Decoder

/**
 * Decodes a code from a picked image off the main thread. The handler gets
 * [CaptureActivity.MSG_SCAN_RESULT] with the zxing Result, or [CaptureActivity.MSG_SCAN_FAILED]
 * when the image cannot be read or holds no code.
 */
internal class ImageScanTask(
    activity: Activity,
    private val uri: Uri?,
    private val decoder: Decoder,
    private val handler: Handler
) : Thread("ImageScanTask") {

    private val resolver = activity.applicationContext.contentResolver

    override fun run() {
        val result = try {
            loadBitmap()?.let { bitmap ->
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                decoder.decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (result != null) {
            handler.obtainMessage(CaptureActivity.MSG_SCAN_RESULT, result).sendToTarget()
        } else {
            handler.sendEmptyMessage(CaptureActivity.MSG_SCAN_FAILED)
        }
    }

    /** The image scaled down by powers of two until its longer side is at most [MAX_SIDE]. */
    private fun loadBitmap(): Bitmap? {
        val uri = uri ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    companion object {
        private const val MAX_SIDE = 1024
    }
}
