package app.cloud.game.config;

import android.os.Build;

/** What kind of device the player runs on. */
public final class DeviceUtils {
    /** This client is the cloud-phone player (it plays cloud phones, not TV boxes). */
    public static boolean isCloudPhone() {
        return true;
    }

    /** Devices before Android 7 get the simple loading view. */
    public static boolean isLegacyLoading() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
