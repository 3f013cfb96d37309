// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

public final class AcsInput {
    public static volatile int viewWidth;
    public static volatile int viewHeight;

    public static void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /** Clears the native input state; nothing is held here. */
    public static void sqch() {
    }

    public static class TouchSample {
    }

    public static class KeySample {
    }

    public static class SensorSample {
    }
}
