/*
 * Supplies UCrop with image loading. The URL form loads into the view through ImageLoader2, while
 * the bitmap form does nothing and never calls its listener back.
 */
package tsch.stech.qtech.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import tsch.stech.qtech.case_.z.ImageLoader2
import com.yalantis.ucrop.UCropImageEngine

/**
 * UCrop 图片加载引擎
 */
class CropImageEngine : UCropImageEngine {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        ImageLoader2.loadImage(imageView, url)
    }

    override fun loadImage(
        context: Context?,
        url: Uri?,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        // 不需要实现
    }
}
