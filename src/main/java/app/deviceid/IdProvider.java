/*
 * Contract for an ID source: isSupported reports availability for a context, and getIdInfo returns
 * an advertising ID with its limit-ad-tracking flag.
 */
package app.deviceid;

import android.content.Context;

public interface IdProvider {
    boolean isSupported(Context context);

    IdInfo getIdInfo(Context context);

    class IdInfo {
        public String advertisingId;
        public boolean limitAdTracking;
    }
}
