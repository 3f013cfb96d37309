// Stand-in for Walle (com.meituan.android.walle): plain stand-in; no APK here carries a channel block, so nothing is read.
package com.meituan.android.walle;

import java.io.File;

public final class ChannelReader {
    private ChannelReader() {
    }

    /** The channel data of the APK, or null when it has none. */
    public static ChannelInfo get(File apkFile) {
        return null;
    }
}
