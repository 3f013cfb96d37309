/*
 * Stores the cloud player's screen choices in one private preferences file, "cloud_ui_prefs". Each
 * value sits under a prefix plus the caller's key, so aspect, level, navigation bar and mute for
 * the same key never overwrite each other.
 */
package app.cloud.game.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player screen's choices, kept per cloud device (or per config subtitle): frame aspect,
 * quality level, navigation bar state and mute. -1 means nothing saved.
 */
public final class UiPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cloud_ui_prefs", Context.MODE_PRIVATE);
    }

    public static int getAspect(Context context, String key) {
        // For example, key "abc" reads the entry "aspect_abc", while the saved level for that key
        // sits under "level_abc".
        return prefs(context).getInt("aspect_" + key, -1);
    }

    public static void saveAspect(Context context, String key, int aspect) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after this already returns the new value.
        prefs(context).edit().putInt("aspect_" + key, aspect).apply();
    }

    public static int getHistoryLevel(Context context, String key) {
        return prefs(context).getInt("level_" + key, -1);
    }

    public static void saveLevel(Context context, String key, int level) {
        prefs(context).edit().putInt("level_" + key, level).apply();
    }

    public static int getNavBarState(Context context, String key) {
        return prefs(context).getInt("navbar_" + key, -1);
    }

    public static void saveNavBarState(Context context, String key, int state) {
        prefs(context).edit().putInt("navbar_" + key, state).apply();
    }

    public static void saveMute(Context context, String key, boolean mute) {
        prefs(context).edit().putBoolean("mute_" + key, mute).apply();
    }
}
