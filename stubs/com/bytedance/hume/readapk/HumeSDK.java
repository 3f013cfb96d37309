// Stand-in for the Hume channel SDK (com.bytedance.hume.readapk): plain stand-in; the installed APK carries no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    /** The ad channel written into the installed APK; empty when there is none. */
    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "";
    }
}
