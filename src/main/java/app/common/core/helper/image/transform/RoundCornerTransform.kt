/*
 * A Glide transformation that rounds every corner of a bitmap by one pixel radius, with its cache
 * identity tied to that radius.
 */
package app.common.core.helper.image.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds all four corners of an image by [radius] pixels. */
class RoundCornerTransform(private val radius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius, radius, radius, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so images rounded at 8f and at 12f are cached apart.
        messageDigest.update("RoundCornerTransform$radius".toByteArray())
    }

    /**
     * Equal radii count as the same transformation, in step with the disk key and hashCode.
     */
    override fun equals(other: Any?): Boolean = other is RoundCornerTransform && other.radius == radius

    override fun hashCode(): Int = radius.hashCode()
}
