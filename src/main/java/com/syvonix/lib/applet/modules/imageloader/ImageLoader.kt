package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an image (network URL or local path) into a bitmap for the applet runtime.
 */
class ImageLoader private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun get(context: Context): ImageLoader = ImageLoader(context)
    }

    /**
     * Loads [path] as a bitmap; the callback gets the bitmap, or onLoadFailure when it cannot be
     * loaded.
     */
    fun load(path: String, callback: BitmapCallback) {
        Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onLoadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onLoadFailure()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
