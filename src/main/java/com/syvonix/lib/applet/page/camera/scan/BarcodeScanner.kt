package com.syvonix.lib.applet.page.camera.scan

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import vendor.camera.core.impl.device.CameraEngine

/**
 * Scans the camera's preview frames for codes (QR and other 2D codes, and/or bar codes) until
 * released; each code found goes to the callback, and scanning goes on while it answers true.
 */
class BarcodeScanner(
    context: Context,
    private val camera: CameraEngine,
    scanQrCode: Boolean,
    scanBarCode: Boolean
) {

    fun interface ResultCallback {
        fun onResult(result: Result): Boolean
    }

    private var callback: ResultCallback? = null
    private val reader = MultiFormatReader().apply {
        val formats = mutableListOf<BarcodeFormat>()
        if (scanQrCode) formats += listOf(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC)
        if (scanBarCode) formats += listOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF)
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))
    }

    private val previewCallback = CameraEngine.PreviewCallback { frame, size ->
        decode(frame, size.width, size.height)?.let { result ->
            if (callback?.onResult(result) == false) release()
        }
    }

    init {
        camera.addPreviewCallback(previewCallback)
    }

    fun setCallback(callback: ResultCallback?) {
        this.callback = callback
    }

    /** The code in an NV21 frame, or null when it shows none. */
    fun decode(nv21: ByteArray, width: Int, height: Int): Result? = try {
        reader.decodeWithState(BinaryBitmap(HybridBinarizer(
            PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false))))
    } catch (e: Exception) {
        null
    } finally {
        reader.reset()
    }

    fun release() {
        camera.removePreviewCallback(previewCallback)
        callback = null
    }
}
