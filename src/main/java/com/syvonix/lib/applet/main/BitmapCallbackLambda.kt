/*
 * Adapts a BitmapCallback to the (Bitmap?) -> Unit type, passing even a null bitmap straight
 * through.
 */
package com.syvonix.lib.applet.main

import android.graphics.Bitmap

import runtime.applet.host.core.aidl.BitmapCallback

internal class BitmapCallbackLambda(private val callback: BitmapCallback) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        callback.onBitmap(bitmap)
    }

}
