/*
 * A Glide transformation that rounds a bitmap's corners by a radius given in dp and fixed in
 * pixels when it is built.
 */
package app.common.support.helper.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds all four corners of an image by [radiusDp] dp, converted with the context's density. */
class RoundTransformation @JvmOverloads constructor(context: Context, radiusDp: Int = 4) : BitmapTransformation() {

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.5 gives 7.5 + 0.5 = 8.0, so 8 px.
     */
    private val radius: Int = (radiusDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Keyed on pixels, not dp, so the same dp value on screens of different density caches
        // apart.
        messageDigest.update("RoundTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundTransformation && other.radius == radius

    override fun hashCode(): Int = radius
}
