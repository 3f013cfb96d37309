/*
 * Static helpers that all forward to one shared GlideImageLoader. They differ only in which
 * context, fallback drawable and flag they pass; most also get Java overloads.
 */
package tsch.stech.qtech.case_.z

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.norteria.yiyuan.R

/**
 * <pre>
 *     desc   : 图片加载助手类
 * </pre>
 */
object ImageLoader2 {
    private val glideLoader = GlideImageLoader()

    @JvmStatic
    @JvmOverloads
    fun loadPlain(view: ImageView, url: String?, placeholder: Drawable? = null) {
        // isCircleCrop keeps its default true, so a null placeholder makes the loader fall back to
        // its own placeholder drawable.
        glideLoader.loadImage(view.context, view, url, placeholder)
    }

    /**
     * 加载图片（不依赖外部 null drawable）
     * - 如果没有传入 placeholder，默认用 R.drawable.me_icon3
     * - 内部处理空字符串 / null
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageWithFallback(
        context: Context,
        view: ImageView,
        url: String?,
        placeholder: Drawable? = null,
    ) {
        val loadDrawable = placeholder ?: ContextCompat.getDrawable(view.context, R.drawable.me_icon3)
        glideLoader.loadImage(context, view, url, loadDrawable)
    }

    /**
     * 加载图片（指定 Context）
     */
    @JvmStatic
    @JvmOverloads
    fun loadPlainWithContext(context: Context, view: ImageView, url: String?, placeholder: Drawable? = null) {
        glideLoader.loadImage(context, view, url, placeholder)
    }

    /**
     * 加载图片，可选择是否使用占位图
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, withPlaceholder: Boolean = false) {
        // withPlaceholder is passed as isCircleCrop; the default false gives a plain Glide load
        // with no placeholder or error drawable, and Java callers must pass all three arguments.
        glideLoader.loadImage(view.context, view, url, null, withPlaceholder)
    }
}
