// Stand-in for the APK signature verifier the channel reader calls (APK signing library, not served).
package core.support.apk;

import java.io.File;

public final class ApkVerifier {
    private ApkVerifier() {
    }

    /** No verifier here: an APK counts as verified when the file is there. */
    public static boolean isValid(File apk) {
        return apk != null && apk.isFile();
    }
}
