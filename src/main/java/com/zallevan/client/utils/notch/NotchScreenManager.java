/*
 * One shared instance sets the cutout mode on an activity's window.
 */
package com.zallevan.client.utils.notch;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets the player draw into a display cutout. */
public final class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayInNotch(Activity activity) {
        // The cutout mode field exists from Android P (API 28); older versions are left unchanged.
        // The changed attributes take effect only once set back on the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
