package base.core.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context for the player stack. set() is called by the SDK's init; before that
 * the running application is looked up.
 */
public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static volatile Context context;

    public static void set(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
