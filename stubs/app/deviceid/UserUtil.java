// Stand-in for the ByteDance AppLog SDK's new-user check.
package app.deviceid;

import android.content.Context;

public final class UserUtil {
    private UserUtil() {
    }

    /** The stand-in knows no install history: no user counts as new. */
    public static boolean isNewUser(Context context) {
        return false;
    }
}
