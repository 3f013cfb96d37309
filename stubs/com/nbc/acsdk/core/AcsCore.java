// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

public final class AcsCore {
    /** True for the audio track (1), whose decoder the caller picks; the video player decodes itself. */
    public static boolean sq(int type) {
        return type == 1;
    }
}
