package cloud.brironor.sdk.Transport;

import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;

import player.surface.Logger;

/** Network checks of the player session: the path MTU to the endpoint and the admin release. */
public final class NetworkProbe {
    public static volatile int probes;

    public static void init() {
        probes = 0;
    }

    public static void reset() {
        probes = 0;
    }

    /**
     * The MTU of the active local interface (the largest among those up and not loopback), or -1
     * without an endpoint or a usable interface.
     */
    public static int probeMtu(String endpoint) {
        probes++;
        if (TextUtils.isEmpty(endpoint)) {
            return -1;
        }
        int mtu = -1;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) {
                    mtu = Math.max(mtu, ni.getMTU());
                }
            }
        } catch (Exception e) {
            Logger.error("NetworkProbe", e.toString());
        }
        return mtu;
    }

    public static void releaseAdmin() {
        Logger.info("NetworkProbe", "releaseAdmin");
    }
}
