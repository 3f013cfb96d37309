/*
 * Glide transformation that rotates the whole source bitmap by a fixed angle with filtering on.
 * The result takes the rotated bounds, so outWidth, outHeight and the pool are not used.
 */
package app.lib.core.util.glide.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * <pre>
 *     desc   : Rotate
 * </pre>
 */
class RotateTransformation(private val rotationAngle: Float) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val matrix = Matrix().apply { postRotate(rotationAngle) }
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    /**
     * The key joins the class id bytes with the angle's 4 big-endian float bytes, so each angle
     * gets its own disk cache entry.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        val data = ByteBuffer.allocate(4).putFloat(rotationAngle).array()
        messageDigest.update(data)
    }

    companion object {
        private val ID_BYTES = "com.dalsalor.yiyuan.utils.image.transformation.RotateTransformation".toByteArray()
    }
}
