// Stand-in for the APK channel-block reader (Walle-style channel library, not served).
package core.channel.reader.apk;

import java.io.File;
import java.util.Map;

public final class ApkChannelReader {
    private ApkChannelReader() {
    }

    /** The channel block of the APK; this stand-in finds none. */
    public static ChannelBlock read(File apk) {
        return new ChannelBlock();
    }

    public static final class ChannelBlock {
        /** The block's key/value pairs, null when the APK has no channel block. */
        public Map<String, String> toMap() {
            return null;
        }
    }
}
