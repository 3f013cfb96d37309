// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

import android.os.SystemClock;

public final class Clock {
    public final long originMs = now();
    public final long originUptimeMs = uptimeMs();

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long uptimeMs() {
        return SystemClock.uptimeMillis();
    }

    /** Monotonic milliseconds. */
    public static long stech() {
        return SystemClock.elapsedRealtime();
    }

    public static Clock create() {
        return new Clock();
    }

    /** Maps an uptime stamp (ms) to wall-clock time of this clock. */
    public long toLocalTime(long uptimeStampMs) {
        return originMs + (uptimeStampMs - originUptimeMs);
    }
}
