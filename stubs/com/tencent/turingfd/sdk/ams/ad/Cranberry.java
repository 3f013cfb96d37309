// Stand-in for the Tencent Turing SDK's constants holder under the obfuscated name the code uses.
package com.tencent.turingfd.sdk.ams.ad;

public final class Cranberry {
    /** The name of the SDK's record file in its private directory. */
    public static final String f = "records";

    private Cranberry() {
    }
}
