// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.adapter;

public final class JniNative {
    /** The native TLS key store is absent: no key. */
    public static String sqch() {
        return null;
    }
}
