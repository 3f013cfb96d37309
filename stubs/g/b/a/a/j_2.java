// Stand-in for a logging helper of an outside library under the obfuscated name the code uses.
package g.b.a.a;

import android.content.Context;
import android.util.Log;

public final class j_2 {
    private j_2() {
    }

    /** Logs the message. */
    public static void a(Context context, String message) {
        Log.w("j_2", message);
    }
}
