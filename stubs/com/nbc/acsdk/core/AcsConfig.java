// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

public final class AcsConfig {
    /** The native cache holds nothing here. */
    public static String nativeCacheGet(String key) {
        return null;
    }
}
