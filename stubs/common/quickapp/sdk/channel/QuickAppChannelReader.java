// Stands in for the quick-app (Kuaishou) channel SDK's reader: no quick-app channel is present, so it reads none.
package common.quickapp.sdk.channel;

import android.content.Context;

public final class QuickAppChannelReader {
    private QuickAppChannelReader() {}

    /** The quick-app channel the app was installed from; null, as none is present. */
    public static String getChannel(Context context) {
        return null;
    }
}
