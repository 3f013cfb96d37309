package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.MainThreadHelper
import org.json.JSONArray

/**
 * The drawImage step. data is [path, dx, dy], [path, dx, dy, dWidth, dHeight] or
 * [path, sx, sy, sWidth, sHeight, dx, dy, dWidth, dHeight]; the image loads through [execute] and
 * the step draws nothing until it has arrived.
 */
abstract class ImageDrawAction(private val context: Context, private val data: JSONArray) : OnDrawActionAdapter() {

    companion object {
        private const val TAG = "ImageDrawAction"

        /** Loaded images by the path the applet names them with; preloadImage fills it too. */
        internal val cache = HashMap<String, Bitmap>()

        /**
         * Loads [path] into [cache] (network URLs as they are, other paths through the app config)
         * and calls [onLoaded] with the bitmap on the main thread; a cached image is answered at once.
         */
        internal fun load(context: Context, path: String, onLoaded: (Bitmap) -> Unit) {
            cache[path]?.let {
                onLoaded(it)
                return
            }
            val realPath = if (URLUtil.isNetworkUrl(path)) {
                path
            } else {
                (context as FinAppHomeActivity).mAppConfig.getLocalFileAbsolutePath(context, path)
            }
            ImageLoader.get(context).load(realPath, object : BitmapCallback {
                override fun onLoadFailure() {
                    FLog.d(TAG, "load failed: $path")
                }

                override fun onLoadSuccess(r: Bitmap) {
                    MainThreadHelper.getHandler().post {
                        cache[path] = r
                        onLoaded(r)
                    }
                }
            })
        }
    }

    private var result: Bitmap? = null

    abstract fun onDrawImage(canvas: Canvas, result: Bitmap, srcRect: Rect, dstRectF: RectF, paint: MyPaint)

    /** Loads the image; [callback] runs only when it arrived later than this call. */
    fun execute(context: Context, callback: () -> Unit) {
        var loading = true
        load(context, data.optString(0)) {
            result = it
            if (!loading) callback()
        }
        loading = false
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        val bitmap = result ?: return
        val n = { i: Int -> data.optDouble(i).toFloat() }
        val src: Rect
        val dst: RectF
        when (data.length()) {
            9 -> {
                src = Rect(n(1).toInt(), n(2).toInt(), (n(1) + n(3)).toInt(), (n(2) + n(4)).toInt())
                dst = RectF(n(5), n(6), n(5) + n(7), n(6) + n(8))
            }
            5 -> {
                src = Rect(0, 0, bitmap.width, bitmap.height)
                dst = RectF(n(1), n(2), n(1) + n(3), n(2) + n(4))
            }
            else -> {
                src = Rect(0, 0, bitmap.width, bitmap.height)
                dst = RectF(n(1), n(2), n(1) + bitmap.width, n(2) + bitmap.height)
            }
        }
        onDrawImage(canvas, bitmap, src, dst, paint)
    }

    /** The bitmap stays in [cache] for other steps, so it is not recycled here. */
    override fun onRecycle() {
        result = null
    }
}
