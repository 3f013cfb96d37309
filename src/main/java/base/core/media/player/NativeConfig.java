package base.core.media.player;

import android.os.Bundle;

import com.nbc.acsdk.adapter.AcsConfigEx;
import com.nbc.acsdk.core.MediaInfo;

/** Settings handed to the native player: device type, launch parameters, video socket and format. */
public final class NativeConfig {
    public static String deviceType;
    public static Bundle launchParams = new Bundle();
    public static final MediaInfo mediaInfo = new MediaInfo();

    public static void setDeviceType(String type) {
        deviceType = type;
    }

    public static void applyLaunchParams(Bundle bundle) {
        launchParams = new Bundle(bundle);
    }

    /** The cloud endpoint of the current launch, null before one. */
    public static String getEndpoint() {
        return launchParams.getString("endpoint");
    }

    /** Socket type 1 is TCP, anything else UDP. */
    public static void setVideoSockType(int index, int type) {
        AcsConfigEx.AcsCfgNetwork cfg = AcsConfigEx.qech();
        cfg.videoSockType = type;
        cfg.vSockType = type == 1 ? "tcp" : "udp";
    }

    public static void updateMediaInfo(MediaInfo info) {
        mediaInfo.tsch(2, info);
    }
}
