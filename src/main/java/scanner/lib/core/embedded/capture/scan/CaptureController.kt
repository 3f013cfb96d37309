package scanner.lib.core.embedded.capture.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.syvonix.lib.applet.modules.barcode.CaptureActivity
import com.syvonix.lib.applet.modules.barcode.DecoratedBarcodeView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Runs camera scanning for the scan screen: asks for the camera permission, resumes and pauses
 * the scanner view with the screen, and on the first code read sets it as the screen's result,
 * finishes the screen and plays the feedback.
 */
internal class CaptureController(
    private val activity: Activity,
    private val barcodeView: DecoratedBarcodeView
) {

    /** A short beep after a code is read; the caller may turn it off with the BEEP_ENABLED extra. */
    class FeedbackPlayer(var enabled: Boolean = true) {
        fun play() {
            if (!enabled) return
            try {
                val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80)
                Handler(Looper.getMainLooper()).postDelayed({ tone.release() }, 150)
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private val feedback = FeedbackPlayer()
    private var destroyed = false
    private var askedPermission = false

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            barcodeView.pause()
            if (destroyed || activity.isFinishing) return
            CaptureActivity.setScanResult(activity, result.result)
            activity.finish()
            feedback.play()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    fun feedbackPlayer(): FeedbackPlayer = feedback

    fun initializeFromIntent(intent: Intent?, savedInstanceState: Bundle?) {
        feedback.enabled = intent?.getBooleanExtra(EXTRA_BEEP_ENABLED, true) ?: true
    }

    /** Scans once: the first code the camera reads ends the screen. */
    fun startDecoding() {
        barcodeView.decodeSingle(callback)
    }

    fun onResume() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            barcodeView.resume()
        } else if (!askedPermission) {
            askedPermission = true
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQ_CAMERA_PERMISSION)
        }
    }

    /** Without the camera only a picked image can be scanned, so the screen stays open. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_CAMERA_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            barcodeView.resume()
        }
    }

    fun onPause() {
        barcodeView.pause()
    }

    fun onDestroy() {
        destroyed = true
    }

    fun onSaveInstanceState(outState: Bundle) {
    }

    companion object {
        const val REQ_CAMERA_PERMISSION = 250
        const val EXTRA_BEEP_ENABLED = "BEEP_ENABLED"
    }
}
