// Stand-in for Walle (com.meituan.android.walle): plain stand-in; the APK is left as it is.
package com.meituan.android.walle;

import java.io.File;
import java.util.Map;

public final class ChannelWriter {
    private ChannelWriter() {
    }

    public static void put(File apkFile, String channel, Map<String, String> extraInfo) {
    }
}
