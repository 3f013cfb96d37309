package base.common.player.engine;

import base.core.media.player.NativeConfig;

/**
 * The cloud box the session runs on and the perf-log mode (2 = upload). The box id is the one the
 * current launch parameters carry.
 */
public final class BoxInfo {
    private static volatile int mode;

    public static String getBoxId() {
        return NativeConfig.launchParams.getString("boxId");
    }

    public static int getMode() {
        return mode;
    }

    public static void setMode(int m) {
        mode = m;
    }
}
