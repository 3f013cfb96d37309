// Stand-in for the ByteDance AppLog SDK's config holder (its preferences) that the device-id providers read.
package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
    /** The SDK's own preferences. */
    public final SharedPreferences prefs;

    public ConfigManager(Context context) {
        this.prefs = context.getSharedPreferences("applog_config", Context.MODE_PRIVATE);
    }
}
