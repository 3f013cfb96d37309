// Stand-in for the Tencent Turing SDK's stream helper under the obfuscated name the code uses.
package com.tencent.turingfd.sdk.ams.ad;

import java.io.Closeable;

public final class instanceof_ {
    private instanceof_() {
    }

    /** Closes quietly; null is allowed. */
    public static void a(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
