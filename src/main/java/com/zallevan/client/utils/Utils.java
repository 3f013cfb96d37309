/*
 * Reads the player fragment last stored in CloudAppClient, writes a ready line to the log, and
 * picks a frame aspect from the display.
 */
package com.zallevan.client.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nbc.acsdk.widget.PlayerFragment;
import com.sq.sdk.cloudgame.FrameAspectType;
import com.zallevan.client.api.CloudAppClient;

import core.util.common.LogUtil;

public final class Utils {
    public static PlayerFragment getPlayerFragment() {
        return CloudAppClient.fragment;
    }

    public static void initBSLog() {
        LogUtil.info("CloudSdk", "log ready");
    }

    /** Full screen on displays longer than 16:9, else 16:9 (as a FrameAspectType ordinal). */
    public static int calRealSupportAspect() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        // Short side at least 1. For 2400x1080, 21600 > 17280 gives FULL; for 1920x1080, 17280 is
        // not greater, giving 16:9.
        int shortSide = Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        return longSide * 9 > shortSide * 16 ? FrameAspectType.FRAME_ASPECT_FULL.ordinal() : FrameAspectType.FRAME_ASPECT_16_9.ordinal();
    }
}
