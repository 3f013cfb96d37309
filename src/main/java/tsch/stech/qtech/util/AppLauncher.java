/*
 * Resolves the launch intent for a package through the foreground activity's package manager.
 */
package tsch.stech.qtech.util;

import android.content.Intent;

public final class AppLauncher {

    public static Intent getLaunchIntent(String packageName) {
        return ActivityStack.getTopActivity().getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
