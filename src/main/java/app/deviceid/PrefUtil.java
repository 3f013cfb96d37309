/*
 * Helpers for writing single SharedPreferences values and joining preference key parts.
 */
package app.deviceid;

import android.content.SharedPreferences;

/**
 * SharedPreferences util
 */
public class PrefUtil {

    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        // apply() writes in the background and returns at once.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Appends to the builder it is given, so any text already in it stays as a prefix.
     */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }
}
