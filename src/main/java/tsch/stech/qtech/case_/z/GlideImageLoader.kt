/*
 * Loads a URL into an ImageView with Glide, unless the activity found for the context is finishing
 * or destroyed.
 */
package tsch.stech.qtech.case_.z

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.StringUtils2

/**
 * <pre>
 *     desc   : Glide实现
 * </pre>
 */
class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, imageView: ImageView, url: String?, errorIcon: Drawable?, isCircleCrop : Boolean) {
        val activity = ActivityHolder.findActivity(context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            return
        }

        // errorIcon is used when given, otherwise ic_loading_placeholder.
        var drawable = errorIcon
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(imageView.context, R.drawable.ic_loading_placeholder)
        }

        // With isCircleCrop false the load has no placeholder or error drawable; with true, an
        // empty URL shows the fallback directly and any other URL uses it as both placeholder and
        // error image.
        if (StringUtils2.isEmpty(url) && isCircleCrop) {
            imageView.setImageDrawable(drawable)
            return
        }

        if (!isCircleCrop) {
            Glide.with(context).load(url).into(imageView)
            return
        }

        Glide.with(context)
            .load(url)
            .error(drawable)
            .placeholder(drawable)
            .into(imageView)
    }
}
