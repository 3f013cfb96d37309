/*
 * Loads a url into the ImageView through ImageLoader2.loadPlain, with an optional placeholder
 * drawable.
 */
package app.core.common.util.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import tsch.stech.qtech.case_.z.ImageLoader2

/**
 * ImageView 扩展：加载图片
 */
fun ImageView.loadImage(url: String, placeholder: Drawable? = null) {
    ImageLoader2.loadPlain(this, url, placeholder)
}
