/*
 * Single-method contract for image loading; errorIcon defaults to null and isCircleCrop to true
 * for callers that omit them.
 */
package tsch.stech.qtech.case_.z

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * <pre>
 *     desc   : 图片加载类
 * </pre>
 */
interface ImageLoader {
    fun loadImage(context: Context, imageView: ImageView, url: String?, errorIcon: Drawable? = null, isCircleCrop : Boolean = true)
}
