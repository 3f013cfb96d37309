package app.deviceid;

import android.content.SharedPreferences;

/**
 * SharedPreferences util
 */
public class PrefUtil {

    public static void putString(SharedPreferences sharedPreferences, String str, String str2) {
        sharedPreferences.edit().putString(str, str2).apply();
    }

    /**
     * Appends to the builder passed in, so a reused builder keeps its earlier text.
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
