package base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This install's user id for the cloud player: made once and kept in preferences. */
public final class DeviceInfo {
    public static synchronized String getUserId() {
        SharedPreferences sp = AppContext.get().getSharedPreferences("cloud_device", Context.MODE_PRIVATE);
        String id = sp.getString("userId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("userId", id).apply();
        }
        return id;
    }
}
