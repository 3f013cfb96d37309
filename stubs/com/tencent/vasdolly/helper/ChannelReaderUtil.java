// Stand-in for VasDolly (com.tencent.vasdolly.helper): plain stand-in; the installed APK carries no channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The channel written into the installed APK, or null when there is none. */
    public static String getChannel(Context context) {
        return null;
    }
}
