// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.libyuv;

public final class LibYUV {
    public static String formatName(int format) {
        return "fmt" + format;
    }
}
