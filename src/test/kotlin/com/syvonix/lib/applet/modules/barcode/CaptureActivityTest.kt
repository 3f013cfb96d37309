/*
 * Exercises the barcode capture screen in three ways: scanning a QR code from a picked image,
 * picking nothing or an image without a code, and a camera scan asked for before the preview is
 * active. Picked images are drawn here as PNG files in the cache folder, and the pick goes through
 * the album button's GET_CONTENT result. Because decoding runs off the main thread, the helper
 * polls the main looper until a condition holds or five seconds pass. The camera case replaces the
 * camera and the preview state with overrides, so no device is opened.
 */
package com.syvonix.lib.applet.modules.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.PreviewCallback
import com.syvonix.lib.applet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own activity, already
     * created, started and resumed.
     */
    private val activity = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()

    private fun image(name: String, text: String?): Uri {
        // This is a white 300 by 300 bitmap; with null text it stays blank, giving an image that
        // holds no code.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            // Each true cell of the encoded matrix becomes a black pixel. The matrix is asked for
            // at the bitmap's own size, so its cells map one to one onto pixels.
            for (x in 0 until 300) for (y in 0 until 300) if (m[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val file = File(activity.cacheDir, name)
        // PNG at quality 100 keeps the pixels exact, so the decoder sees exactly the drawn code.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks the image through the screen's album button and waits for the decode thread's answer. */
    private fun pick(uri: Uri?, resultCode: Int = Activity.RESULT_OK, done: () -> Boolean) {
        activity.findViewById<ImageView>(R.id.selectImageIv).performClick()
        // The next started activity-for-result is the picker the button launched, and its request
        // intent is reused to deliver the answer.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, resultCode, Intent().setData(uri))
        // Real time is used because the decode thread does not run on the paused main looper. Each
        // pass sleeps 20 ms and then runs whatever that thread has posted.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun scansCodeFromPickedImageAndReturnsIt() {
        // The wait ends on isFinishing, which the screen reaches after returning a decoded result.
        pick(image("qr.png", "https://example.test/applet?id=7")) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent
        assertEquals("https://example.test/applet?id=7", data.getStringExtra("result"))
        assertEquals("QR_CODE", data.getStringExtra("scanType"))
    }

    @Test
    fun imageWithoutCodeOrCancelledPickKeepsScreenOpen() {
        // done returns true at once, since a cancelled pick starts no decode to wait for.
        pick(null, Activity.RESULT_CANCELED) { true }
        assertFalse(activity.isFinishing)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // A blank image decodes to nothing, so the wait ends when the failure toast appears.
        pick(image("blank.png", null)) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.fin_applet_scan_image_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // no flash on the test device: only the album button shows, centred
        assertEquals(View.GONE, activity.findViewById<View>(R.id.flashlightIv).visibility)
    }

    /** The preview's callbacks as a camera would call them, and whether it is active (the stand-in opens no camera). */
    private val previewCallbacks = mutableListOf<CameraPreview.PreviewCallback>()
    /**
     * The test sets this to open the preview, and it is read through the isPreviewActive override.
     */
    private var previewActive = false

    @Test
    fun aScanAskedBeforeThePreviewIsActiveDecodesOnceThePreviewStarts() {
        // requestPreview does nothing, so no frame ever reaches the decoder, and only the
        // preview's start matters here.
        val camera = object : CameraInstance(activity) {
            override fun requestPreview(callback: PreviewCallback) {}
        }
        val view = object : BarcodeView(activity) {
            override fun addPreviewCallback(callback: CameraPreview.PreviewCallback?) {
                // Each preview callback is kept before being passed on, so the test can later
                // signal camera start to all of them.
                previewCallbacks += callback!!
                super.addPreviewCallback(callback)
            }

            override fun isPreviewActive() = previewActive

            override fun getCameraInstance() = camera
        }
        view.onResume()
        view.scanSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {}
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })
        // With the preview inactive, scanSingle leaves preview unset and the scan waits.
        assertNull(view.preview)
        // the camera's preview comes up after the scan was asked for
        previewActive = true
        // Calling onCameraStarted on every stored callback plays out the camera's start, and the
        // pending scan then sets up its preview.
        previewCallbacks.forEach { it.onCameraStarted() }
        assertNotNull(view.preview)
        view.resetScanner()
    }
}
