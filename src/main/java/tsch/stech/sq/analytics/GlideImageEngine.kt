/*
 * Implements the picture selector's ImageEngine on top of Glide and is shared through one lazily
 * created instance. Every load method first asks ActivityCompatHelper.assertValidRequest whether
 * the context can still take a request and quietly returns if not; pauseRequests and
 * resumeRequests skip that check. The load methods differ only in size override, crop, rounding
 * and placeholder.
 */
package tsch.stech.sq.analytics

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.norteria.yiyuan.R

class GlideImageEngine : ImageEngine {

    companion object {
        @JvmStatic
        fun getInstance(): GlideImageEngine {
            return EngineHolder.getEngine()
        }
    }

    /**
     * Its instance is built the first time getInstance reaches it, and JVM class initialization
     * makes that happen once.
     */
    private object EngineHolder {
        private val engine = GlideImageEngine()
        fun getEngine(): GlideImageEngine {
            return engine
        }
    }


    override     fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Glide applies sizeMultiplier to the 180×180 override, so the cover decodes at about
        // 90×90 before the crop and 8-pixel corner rounding.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(imageView)
    }

    override     fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override     fun loadImage (context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // No override or placeholder, so the image loads at the view's own size.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override     fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override     fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * Not part of ImageEngine; works like loadImage but shows the picker placeholder while
     * loading.
     */
    fun loadPlaceholderImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override
        fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // 使用Glide加载图片
        Glide.with(context!!)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView!!)
    }
}
