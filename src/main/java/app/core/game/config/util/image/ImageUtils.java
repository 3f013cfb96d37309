/*
 * Decodes a drawable resource into a Bitmap, taking 0 as no resource.
 */
package app.core.game.config.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmaps from resources; null for no resource. */
public final class ImageUtils {
    public static Bitmap loadBitmap(Context context, int resId) {
        // 0 is never a valid resource id, so it gives null without calling decodeResource.
        if (resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
