package com.dalsalor.yiyuan.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

/**
 * Loads card images with Glide; a failed or empty url shows the loading placeholder instead of
 * leaving the card blank.
 */
class GlideErrorLoadEngine private constructor() {

    /** type 1 keeps the placeholder while loading too; any other type shows it only on error. */
    fun loadImage(context: Context, url: String?, type: Int, view: ImageView) =
        loadImage(context, url, 0, type, view)

    /** radiusDp above 0 rounds the image's corners by that many dp. */
    fun loadImage(context: Context, url: String?, radiusDp: Int, type: Int, view: ImageView) {
        var options = RequestOptions().error(R.drawable.ic_loading_placeholder)
        if (type == 1) options = options.placeholder(R.drawable.ic_loading_placeholder)
        if (radiusDp > 0) options = options.transform(RoundedCorners(DimenUtils.dpToPx(radiusDp, context)))
        Glide.with(context).load(url).apply(options).into(view)
    }

    companion object {
        private val engine by lazy { GlideErrorLoadEngine() }

        @JvmStatic
        fun getInstance(): GlideErrorLoadEngine = engine
    }
}
