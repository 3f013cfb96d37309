package com.syvonix.lib.applet.modules.imageloader

import android.graphics.Bitmap

/**
 * Result of an [ImageLoader] load: the decoded bitmap, or a failure.
 */
interface BitmapCallback {
    fun onLoadSuccess(r: Bitmap)

    fun onLoadFailure()
}
