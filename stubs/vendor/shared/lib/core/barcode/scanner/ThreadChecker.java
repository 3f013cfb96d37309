// Stand-in for the scanner library's ThreadChecker: refuses a call made off the main thread.
package vendor.shared.lib.core.barcode.scanner;

import android.os.Looper;

public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static void validateMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
