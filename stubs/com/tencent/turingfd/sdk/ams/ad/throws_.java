// Stand-in for the Tencent Turing SDK's background executor holder under the obfuscated name the code uses.
package com.tencent.turingfd.sdk.ams.ad;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class throws_ {
    /** One background thread for the SDK's file writes. */
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private throws_() {
    }
}
