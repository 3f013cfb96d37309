// Stand-in for the AppLog analytics SDK's network helper (com.bytedance.applog, obfuscated name a2): the network state, read from the system.
package com.bytedance.applog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a2 {
    private a2() {
    }

    /** The network access type: "wifi", "mobile", or "" when there is no network. */
    @SuppressWarnings("deprecation")
    public static String sq(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** Whether a network is connected. */
    public static boolean stech(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
