/*
 * Returns the Google advertising ID, caching it in a volatile static field behind double-checked
 * locking. When the Play services lookup fails or gives nothing, it falls back to the "google_aid"
 * preference; a new id differing from the saved one is written back. The lookup repeats on later
 * calls only while the cached value is still empty.
 */
package app.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdProvider {

    public volatile static String googleAid;

    public static String getAdvertisingId(Context ctx, ConfigManager hconfig) {
        if (TextUtils.isEmpty(googleAid)) {
            synchronized (AdIdProvider.class) {
                // Rechecked inside the lock so a thread that waited does not repeat a lookup
                // another thread just finished.
                if (!TextUtils.isEmpty(googleAid)) {
                    return googleAid;
                }
                String id = null;
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                    if (adInfo != null) {
                        id = adInfo.getId();
                    }
                } catch (Throwable e) {
                    // A missing Play services library is expected and ignored silently; any other
                    // failure is printed and the stored value is used.
                    if (!(e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError)) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    id = hconfig.prefs.getString("google_aid", null);
                } else if (!TextUtils.equals(hconfig.prefs.getString("google_aid", null), id) && !TextUtils.isEmpty(id) && ctx != null) {
                    hconfig.prefs.edit().putString("google_aid", id).apply();
                }
                googleAid = id;
            }
        }
        return googleAid;
    }
}
