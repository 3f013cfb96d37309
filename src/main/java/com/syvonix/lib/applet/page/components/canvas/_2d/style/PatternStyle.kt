/*
 * Fills or strokes with an image tiled by a repeat mode, loaded asynchronously through
 * ImageLoader. The first set call applies a shader over a 1x1 placeholder at once and starts the
 * load. On success the real shader is built on the main thread and given to that call's paint, and
 * the canvas is invalidated so the next draw picks it up. After that the cached shader is reused.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.webkit.URLUtil

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.MainThreadHelper

@Suppress("MemberVisibilityCanBePrivate")
class PatternStyle(
        canvasContext: Canvas2DContext, type: String, path: String, val mode: String
) : Style(canvasContext, type) {
    companion object {
        private const val TAG = "PatternStyle"
    }

    private val realPath: String

    /**
     * True from the start of a load until it succeeds or fails; while true, set calls do nothing
     * at all, so the paint keeps its previous shader.
     */
    private var isRequesting = false
    private var placeholderBitmap: Bitmap? = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var placeholderShader: BitmapShader? = null
    private var bitmap: Bitmap? = null
    private var bitmapShader: BitmapShader? = null

    init {
        // Network URLs are used as given; anything else is resolved to a local absolute path
        // through the app config, which requires the canvas context to be a FinAppHomeActivity or
        // the cast throws.
        realPath = if (URLUtil.isNetworkUrl(path)) {
            path
        } else {
            (canvasContext.context as FinAppHomeActivity).mAppConfig.getLocalFileAbsolutePath(canvasContext.context, path)
        }
    }

    private fun loadResource(onPreload: ((Shader) -> Unit), callback: (Shader, needUpdate: Boolean) -> Unit) {
        // Fast path once loaded: the cached shader is handed back with needUpdate false, so no
        // invalidate happens.
        if (bitmapShader != null) {
            callback.invoke(bitmapShader!!, false)
            return
        }
        if (isRequesting) {
            return
        }
        // Maps the repeat mode to per-axis tile modes; an unknown mode throws here, on the first
        // call that gets past the cache check.
        val createBitmapShader: ((Bitmap) -> BitmapShader) = {
            when (mode) {
                "repeat" -> {
                    BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
                "repeat-x" -> {
                    BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                }
                "repeat-y" -> {
                    BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
                }
                "no-repeat" -> {
                    BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                else -> {
                    throw IllegalArgumentException("Unknown mode when create PatternStyle")
                }
            }
        }
        isRequesting = true
        // After recycle the placeholder is null, so no preload shader is applied and the paint
        // keeps whatever it had until the image arrives.
        placeholderBitmap?.also {
            placeholderShader = createBitmapShader.invoke(it)
            onPreload.invoke(placeholderShader!!)
        }
        ImageLoader.get(canvasContext.context)
                .load(
                        realPath,
                        object : BitmapCallback {
                            // Resetting the flag lets the next set call retry; bitmapShader stays
                            // null.
                            override fun onLoadFailure() {
                                isRequesting = false
                            }

                            override fun onLoadSuccess(r: Bitmap) {
                                isRequesting = false
                                val bitmap = Bitmap.createScaledBitmap(
                                        r,
                                        r.width,
                                        r.height,
                                        false
                                )
                                this@PatternStyle.bitmap = bitmap
                                // The shader is built and the callback run on the main thread's
                                // handler; placeholderShader is dropped only after the real shader
                                // is applied.
                                MainThreadHelper.getHandler().post(Runnable {
                                    isRequesting = false
                                    bitmapShader = createBitmapShader.invoke(bitmap)
                                    callback.invoke(bitmapShader!!, true)
                                    placeholderShader = null
                                })
                            }
                        }
                )
    }

    /**
     * Frees the placeholder bitmap but keeps bitmapShader, so a recycled style can still apply an
     * already loaded image.
     */
    override fun recycle() {
        placeholderShader = null
        placeholderBitmap?.recycle()
        placeholderBitmap = null
        bitmap = null
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        loadResource({
                         paint.setFillStyle(it)
                     }, { shader, needUpdate ->
                         paint.setFillStyle(shader)
                         if (needUpdate) {
                             canvasContext.invalidate()
                         }
                     })
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        loadResource({
                         paint.setStrokeStyle(it)
                     }, { shader, needUpdate ->
                         paint.setStrokeStyle(shader)
                         if (needUpdate) {
                             canvasContext.invalidate()
                         }
                     })
    }

}
