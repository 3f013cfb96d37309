/*
 * Runs a barcode scanning screen that decodes either from the live camera through a
 * CaptureController or from an image picked with ACTION_GET_CONTENT. Picked images go to an
 * ImageScanTask, which is given resultHandler; that handler turns a success message into an OK
 * activity result and closes the screen, or shows a toast on failure. onCreate sets up the window,
 * shows the flashlight and image buttons as the device and the intent allow, and then creates and
 * starts the controller. Each later lifecycle callback forwards to that controller.
 */
package com.syvonix.lib.applet.modules.barcode

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.ui.window.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.ui.window.setNoTitleBar
import com.syvonix.lib.applet.ui.window.setStatusBarTransparent
import com.google.zxing.DecodeHintType
import com.google.zxing.Result

import java.util.EnumMap

import com.journeyapps.barcodescanner.Decoder as BarcodeDecoder
import scanner.lib.core.embedded.capture.scan.CaptureController
import scanner.lib.core.embedded.capture.scan.ImageScanTask
import com.journeyapps.barcodescanner.DecoderResultPointCallback as ResultPointRelay
import scanner.lib.core.embedded.capture.scan.camera.FlashlightSupport
import scanner.lib.core.embedded.ui.view.visible

/**
 * Scans a barcode with the camera or from a picked image and returns the result to the caller.
 * @see BaseActivity
 */
internal class CaptureActivity : BaseActivity() {

    /**
     * The handler is built lazily, on first read of resultHandler, which happens in
     * onActivityResult. Its callback returns true for every message, including unknown codes, so
     * no message falls through.
     */
    private val resultHandlerLazy = lazy {
        Handler(Handler.Callback {
            // Once finish() has been called, further messages are ignored, so a late result cannot
            // set another result or show a toast on a closing screen.
            return@Callback if (isFinishing) {
                true
            } else if (it.what == MSG_SCAN_RESULT) {
                try {
                    // it.obj must be a zxing Result. A wrong type throws ClassCastException, which
                    // is caught below, so the screen then stays open.
                    setScanResult(this@CaptureActivity, it.obj as Result)
                    finish()

                    // The feedback is played after finish() and only if the controller exists.
                    capture?.feedbackPlayer()?.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                true
            } else if (it.what == MSG_SCAN_FAILED) {
                Toast.makeText(
                    this@CaptureActivity, R.string.fin_applet_scan_image_failed, Toast.LENGTH_SHORT
                ).show()
                true
            } else {
                true
            }
        })
    }
    private val resultHandler: Handler
        get() = resultHandlerLazy.value

    /**
     * This flag tracks the torch only through the button below. It is not read back from the
     * camera, and it starts as off.
     */
    private var flashlightOn = false

    /**
     * The controller is null until onCreate assigns it, so every lifecycle forward uses a safe
     * call.
     */
    private var capture: CaptureController? = null

    companion object {

        /**
         * This request code marks results that come from the image picker in onActivityResult.
         */
        private const val REQ_GET_BITMAP_FOR_SCANNING = 30030

        /** scan bitmap successfully */
        const val MSG_SCAN_RESULT = 1004

        /** scan bitmap but failed */
        const val MSG_SCAN_FAILED = 1003

        /**
         * set result to [activity] when scanning success
         */
        fun setScanResult(activity: Activity, result: Result) {
            // The caller receives the decoded text under "result" and the format name under
            // "scanType", for example "QR_CODE".
            val intent = Intent()
            intent.putExtra("result", result.text)
            intent.putExtra("scanType", result.barcodeFormat.toString())
            activity.setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // If the picker is cancelled or fails, nothing happens and camera scanning goes on.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQ_GET_BITMAP_FOR_SCANNING) {
            // data?.data may be a null URI. It is passed on unchanged, with a fresh decoder and
            // the handler that receives the outcome.
            ImageScanTask(
                this, data?.data, createDecoder(), resultHandler
            ).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are applied before super.onCreate and setContentView. Landscape gets
        // full screen, and portrait gets a transparent status bar.
        setNoTitleBar(this)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenOnBySystemUiFlags(null, Color.BLACK)
        } else {
            setStatusBarTransparent(null, Color.BLACK)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_barcode_capture)

        val backIv = findViewById<ImageView>(R.id.backIv)
        backIv.setOnClickListener {
            onBackPressed()
        }
        // The flashlight button is made visible only when the device reports a flash.
        val hasFlash = FlashlightSupport.hasFlash(this)
        if (hasFlash) {
            val flashlightIv = findViewById<ImageView>(R.id.flashlightIv)
            flashlightIv.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.flashlightIv).setOnClickListener {
                // Each tap flips the local flag and sends the matching torch command to the
                // scanner view.
                flashlightOn = !flashlightOn
                if (flashlightOn) {
                    findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView).setTorchOn()
                } else {
                    findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView).setTorchOff()
                }
            }
        }
        // When the caller passes onlyFromCamera=true, the gallery button is not made visible.
        val onlyFromCamera = intent.getBooleanExtra("onlyFromCamera", false)
        if (!onlyFromCamera) {
            val selectImageIv = findViewById<ImageView>(R.id.selectImageIv)
            selectImageIv.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.selectImageIv).setOnClickListener {
                launchImagePicker()
            }
        }
        // This must run after both visibility decisions, because it reads them.
        alignControlButtons()

        // The controller is created only after the layout is inflated. It reads the intent and any
        // saved state before decoding starts.
        capture = CaptureController(this, findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)).apply {
            initializeFromIntent(intent, savedInstanceState)
            startDecoding()
        }
    }

    /**
     * The decoder is built from the scanner view's factory with a result point callback hint. The
     * relay gets the decoder only after createDecoder returns, because the decoder does not exist
     * while the hints are being built.
     */
    private fun createDecoder(): BarcodeDecoder {
        val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)
        return barcodeScannerView.decoderFactory.run {
            val rp = ResultPointRelay()
            val hint = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
            hint[DecodeHintType.NEED_RESULT_POINT_CALLBACK] = rp
            createDecoder(hint).also {
                rp.setDecoder(it)
            }
        }
    }

    /**
     * The chosen image comes back to onActivityResult with REQ_GET_BITMAP_FOR_SCANNING.
     */
    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQ_GET_BITMAP_FOR_SCANNING)
    }

    /**
     * If both buttons are visible, the layout's side-by-side rules are kept. If only one is
     * visible, its rule relative to the other is removed and it is centred. If neither is visible,
     * nothing changes.
     */
    private fun alignControlButtons() {
        val flashlightIv = findViewById<ImageView>(R.id.flashlightIv)
        val isFlashlightIvVisible = flashlightIv.visible
        val isImageIvVisible = findViewById<ImageView>(R.id.selectImageIv).visible

        if (isFlashlightIvVisible && isImageIvVisible) {
            return
        }

        if (findViewById<ImageView>(R.id.flashlightIv).visible) {
            val layoutParams = findViewById<ImageView>(R.id.flashlightIv)
                .layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.START_OF)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            findViewById<ImageView>(R.id.flashlightIv).layoutParams = layoutParams
        }

        if (findViewById<ImageView>(R.id.selectImageIv).visible) {
            val layoutParams = findViewById<ImageView>(R.id.selectImageIv)
                .layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.END_OF)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            findViewById<ImageView>(R.id.selectImageIv).layoutParams = layoutParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        capture?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key event is offered to the scanner view first, and goes to the default handling only
        // if the view does not consume it.
        return findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()

        capture?.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results are passed only to the controller, which may be null before onCreate.
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        capture?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        capture?.onSaveInstanceState(outState)
    }
}
