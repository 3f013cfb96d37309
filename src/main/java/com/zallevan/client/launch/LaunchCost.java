package com.zallevan.client.launch;

import android.os.Bundle;
import android.os.SystemClock;

import core.util.common.LogUtil;

/** Launch timing: logs how long after the launch started each named point was reached. */
public final class LaunchCost {
    public static final String KEY_START = "launchStartMs";

    public static void traceCostInPartKey(Bundle launch, String point) {
        if (launch == null) {
            return;
        }
        long start = launch.getLong(KEY_START, 0L);
        if (start > 0) {
            LogUtil.info("LaunchCost", point + " +" + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
