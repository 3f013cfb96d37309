/*
 * Holds a Glide bitmap transformation for the home skin's banner background. It reads the screen
 * width and title bar height lazily, once, on first use. Glide calls transform on load and uses
 * the disk cache key, equality and hash to reuse the result.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 首页换肤图的变换。
 */
object HomeSkinTransformation {

    private val screenWidth by lazy(HomeSkinTransformationScreenWith)
    private val titleBarHeight by lazy(HomeSkinTransformationTitleBarHeight)

    /**
     * Banner 背景图：按屏幕宽度等比缩放，至少与标题栏（状态栏 + 48dp）一样高，
     * 再从顶部居中裁成屏幕宽度。
     */
    class BannerTransformation : BitmapTransformation() {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val width = screenWidth
            // An unknown width or an empty source returns the source as is, which also keeps the
            // divisions below from dividing by zero.
            if (width <= 0 || toTransform.width <= 0 || toTransform.height <= 0) return toTransform
            var scale = width.toFloat() / toTransform.width
            // Example: screen 1080, image 720x90 and title bar 200. Scale 1.5 gives a height of
            // 135, which is under 200, so the scale becomes about 2.22. The image is drawn about
            // 1600 wide and shifted left 260, so its centre shows.
            if (toTransform.height * scale < titleBarHeight) {
                scale = titleBarHeight.toFloat() / toTransform.height
            }
            // Kept at least 1 so the pool never gets a zero height.
            val height = maxOf((toTransform.height * scale).toInt(), 1)
            val result = pool.get(width, height, toTransform.config ?: Bitmap.Config.ARGB_8888)
            val matrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate((width - toTransform.width * scale) / 2f, 0f)
            }
            Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID.toByteArray())
        }

        // All instances are equal and share one hash, so Glide treats them as the same
        // transformation whatever size is asked for.
        override fun equals(other: Any?): Boolean = other is BannerTransformation

        override fun hashCode(): Int = ID.hashCode()

        private companion object {
            const val ID = "com.dalsalor.yiyuan.main.home.helper.HomeSkinTransformation.BannerTransformation"
        }
    }
}
