/*
 * Stacks a barcode view and a viewfinder, both full size, in one frame. The viewfinder is added
 * second, so it draws on top, and it is given the barcode view as its camera preview. Scanning,
 * resume, pause and the torch calls all go straight to the barcode view.
 */
package com.syvonix.lib.applet.modules.barcode

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoderFactory

/**
 * The scan screen's camera area: the barcode view with the viewfinder drawn over it. The volume
 * keys turn the torch on (up) and off (down).
 */
class DecoratedBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val barcodeView = BarcodeView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    val viewFinder = ViewfinderView(context, null).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        it.setCameraPreview(barcodeView)
    }

    /**
     * When the barcode view has no decoder factory, one is created and stored back on it, so later
     * reads return that same factory.
     */
    val decoderFactory: DecoderFactory
        get() = barcodeView.decoderFactory ?: barcodeView.createDecoderFactory().also { barcodeView.decoderFactory = it }

    fun decodeSingle(callback: BarcodeCallback) {
        barcodeView.scanSingle(callback)
    }

    fun resume() {
        barcodeView.onResume()
    }

    fun pause() {
        barcodeView.onPause()
    }

    fun setTorchOn() {
        barcodeView.setTorch(true)
    }

    fun setTorchOff() {
        barcodeView.setTorch(false)
    }

    /**
     * Both volume keys are consumed here, so while this view gets key events they switch the torch
     * and do not change the volume. The focus and camera keys are swallowed without any action,
     * and every other key gets the frame's default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_VOLUME_UP -> {
            setTorchOn()
            true
        }
        KeyEvent.KEYCODE_VOLUME_DOWN -> {
            setTorchOff()
            true
        }
        KeyEvent.KEYCODE_FOCUS, KeyEvent.KEYCODE_CAMERA -> true
        else -> super.onKeyDown(keyCode, event)
    }
}
