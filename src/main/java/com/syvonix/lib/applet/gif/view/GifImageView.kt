/*
 * Image view that plays GIF data through a GifAdapter: bytes go in via setGif, and each frame the
 * adapter reports is shown with setImageBitmap. Animation starts and stops on demand, and the
 * adapter is released when the view leaves the window.
 */
package com.syvonix.lib.applet.gif.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import com.syvonix.lib.applet.externallib.gif.gifimageview.library.GifAdapter

@SuppressLint("AppCompatCustomView")
class GifImageView : ImageView {

    /**
     * First touched in the constructor, where the frame listener is registered.
     */
    private val gifAdapter by lazy { GifAdapter() }

    val gifWidth: Int
        get() = gifAdapter.getGifWidth()
    val gifHeight: Int
        get() = gifAdapter.getGifHeight()

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        gifAdapter.setOnFrameAvailable(object : GifAdapter.OnFrameAvailable {
            override fun onFrameAvailable(bitmap: Bitmap?) {
                setImageBitmap(bitmap)
            }
        })
    }

    fun setGif(data: ByteArray) {
        gifAdapter.setBytes(data)
    }

    fun startAnimation() {
        gifAdapter.startAnimation()
    }

    fun stopAnimation() {
        gifAdapter.stopAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gifAdapter.release()
    }

}
