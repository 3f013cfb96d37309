package runtime.applet.host.core.aidl;

import android.graphics.Bitmap;

/**
 * The answer to a capture: the bitmap, or null when nothing was captured.
 */
public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
