/*
 * Stamps a fixed-size resource watermark near the top-right corner of a bitmap. The source can
 * optionally be stretched into a new size. It returns a new RGB_565 bitmap, or the input unchanged
 * when the output is too small to hold the watermark plus its offset.
 */
package com.dalsalor.yiyuan.utils.gif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import com.norteria.yiyuan.R

object GifWatermark{
    /**
     * 水印图片大小
     */
    val size: Rect by lazy {
        Rect(0, 0, DimensionConverter.dpToPx(30), DimensionConverter.dpToPx(18))
    }

    /**
     * 水印图片偏移量（相对于顶部右侧）
     */
    val defaultOffset = Point(DimensionConverter.dpToPx(7), DimensionConverter.dpToPx(7))

    fun drawWatermark(
        bitmap: Bitmap, //原始图形
        newSize: Rect? = null, //修改后的大小
        topRightOffset: Point? = null, //顶部右侧的偏移量
    ): Bitmap? {
        val offset = topRightOffset ?: this.defaultOffset
        // Without newSize, the output keeps the source's dimensions. With it, the source is scaled
        // to fill that rect.
        val finalSize = newSize ?: Rect(0, 0, bitmap.width, bitmap.height)
        //检查宽度和偏移量是否大于当前大小
        if (finalSize.width() < size.width() + offset.x ||
            finalSize.height() < size.height() + offset.y
        ) {
            // For example, at density 2 the watermark is 60×36 px with a 14 px offset, so outputs
            // under 74 px wide or 50 px tall are returned as they are.
            return bitmap
        }
        //加载水印图片
        val watermark = loadWatermarkBitmap() ?: bitmap
        // RGB_565 has no alpha channel, so any transparency in the source is lost in the result.
        val target: Bitmap = Bitmap.createBitmap(
            finalSize.width(),
            finalSize.height(),
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(target)
        //绘制原始图片

        canvas.drawBitmap(bitmap, null, finalSize, null)
        //绘制水印
        val right = finalSize.width() - offset.x
        // The watermark's right edge sits offset.x in from the output's right. With an output 200
        // px wide and the values above, it lands at left 126, top 14, right 186, bottom 50.
        canvas.drawBitmap(
            /* bitmap = */ watermark,
            /* src = */ null,
            /* dst = */
            Rect(
                /* left = */ right - size.width(),
                /* top = */ offset.y,
                /* right = */ right - size.width() + size.width(),
                /* bottom = */ offset.y + size.height()
            ),
            /* paint = */ null
        )
        return target
    }

    /**
     * A decoding exception becomes null instead of propagating.
     */
    private fun loadWatermarkBitmap() = runCatching {
        BitmapFactory.decodeResource(BTApp.getContext().resources, R.drawable.ic_gif_watermark)
    }.getOrNull()
}
