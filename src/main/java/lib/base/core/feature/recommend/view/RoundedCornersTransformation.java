/*
 * Glide bitmap transformation that rounds each of the four corners with its own radius. The radii
 * come in as ints and are stored as floats. equals, hashCode and updateDiskCacheKey all use the
 * same four values, so Glide's caches treat two instances with equal radii as one transformation.
 */
package lib.base.core.feature.recommend.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Fixed prefix fed to the digest before the radii, giving this transformation's disk cache
     * keys their identity.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners".getBytes(Key.CHARSET);
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float radiusBottomLeft;

    public RoundedCornersTransformation(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.radiusBottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            float left = this.topLeft;
            float otherLeft = other.topLeft;
            if (left == otherLeft && this.topRight == other.topRight && this.bottomRight == other.bottomRight && this.radiusBottomLeft == other.radiusBottomLeft) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public int hashCode() {
        // The radii are folded into the hash in the same order equals compares them, starting from
        // a fixed seed, so equal instances hash equally.
        int hash = Util.hashCode(-2013597734, Util.hashCode(this.topLeft));
        hash = Util.hashCode(this.topRight, hash);
        hash = Util.hashCode(this.bottomRight, hash);
        return Util.hashCode(this.radiusBottomLeft, hash);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used: the bitmap keeps its size and only its corners are
        // clipped.
        return TransformationUtils.roundedCorners(pool, toTransform, this.topLeft, this.topRight, this.bottomRight, this.radiusBottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // 16 bytes hold the four 4-byte floats in field order; changing the order or size changes
        // every disk cache key this class produces.
        messageDigest.update(
                ByteBuffer.allocate(16).putFloat(this.topLeft).putFloat(this.topRight).putFloat(this.bottomRight).putFloat(this.radiusBottomLeft).array());
    }

}
