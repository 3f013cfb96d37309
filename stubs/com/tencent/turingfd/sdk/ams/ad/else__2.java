// Stand-in for the Tencent Turing SDK's application-context holder under the obfuscated name the code uses.
package com.tencent.turingfd.sdk.ams.ad;

import android.content.Context;

public final class else__2 {
    /** The application context the SDK was started with; read under else__2.class. */
    public static Context a;

    private else__2() {
    }
}
