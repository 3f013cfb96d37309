// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

public final class AcsStatistic {
    public static void statsStreamingBegin(String name) {
    }

    public static void nativeThreadCheckerUpdate(String name, int state) {
    }

    public static class AcsPerf {
        public final long[] ticks = new long[16];

        public void reset() {
            java.util.Arrays.fill(ticks, 0L);
        }
    }
}
